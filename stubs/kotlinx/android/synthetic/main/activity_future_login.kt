// Stand-in for Kotlin Android Extensions (Gradle-only).
package kotlinx.android.synthetic.main.activity_future_login

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dalvaren.sdk.R.id

val Activity.LoginLayout: View get() = findViewById(id.LoginLayout)!!
/**
 * Plain View here, whereas the plugin types each property by its tag in the layout.
 */
val Activity.FBLogin: View get() = findViewById(id.FBLogin)!!
val Activity.GoogleLogin: View get() = findViewById(id.GoogleLogin)!!
val Activity.LoginedLayout: View get() = findViewById(id.LoginedLayout)!!
val Activity.LoginedType: TextView get() = findViewById(id.LoginedType)!!
val Activity.LoginedButton: View get() = findViewById(id.LoginedButton)!!
