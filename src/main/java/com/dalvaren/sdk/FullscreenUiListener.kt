/*
 * A change that keeps the fullscreen bit set is ignored; otherwise the saved uiFlags go back on
 * the view.
 */
package com.dalvaren.sdk

import android.view.View

// Puts the immersive flags back when the system bars come back.
class FullscreenUiListener(private val view: View, private val uiFlags: Int) : View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) view.systemUiVisibility = uiFlags
    }
}
