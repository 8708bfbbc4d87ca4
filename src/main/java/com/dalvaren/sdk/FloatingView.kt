/*
 * Puts an orange "Menu" button over the activity's content that opens DalvaRenActivity. The button
 * is built lazily, only once. The parent check turns repeated shows into no-ops, because adding a
 * view that already has a parent throws.
 */
package com.dalvaren.sdk

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button

internal class FloatingView(private val activity: Activity) {
    private val button by lazy {
        Button(activity).apply {
            text = "Menu"
            setTextColor(Color.WHITE)
            setBackgroundColor(0xFFE65100.toInt())
            setOnClickListener { activity.startActivity(Intent(activity, DalvaRenActivity::class.java)) }
        }
    }

    fun showFloatingView() {
        if (button.parent == null) activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(button, WRAP_CONTENT, WRAP_CONTENT)
    }
}
