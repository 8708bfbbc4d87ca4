// Stand-in for Kotlin Android Extensions (Gradle-only).
package kotlinx.android.synthetic.main.activity_future_game

import android.app.Activity
import android.view.View
import com.dalvaren.sdk.R.id

/**
 * Typed as plain View and looked up on every access, whereas the plugin's synthetics carry the
 * layout's view type and cache lookups.
 */
val Activity.NestedScrollView: View get() = findViewById(id.NestedScrollView)!!
val Activity.Mask: View get() = findViewById(id.Mask)!!
