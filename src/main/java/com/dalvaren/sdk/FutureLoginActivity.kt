/*
 * A login screen shown full screen without transitions, with Facebook and Google sign-in buttons.
 * Each click listener runs the matching tool's login flow. On success it posts the token through
 * API and swaps the login layout for a logged-in panel styled per LoginType; on failure it only
 * logs. Activity results are forwarded to both tools so their flows can complete.
 */
package com.dalvaren.sdk

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.dalvaren.core.api.API
import com.dalvaren.core.tool.FBTool
import com.dalvaren.core.tool.GoogleTool
import com.dalvaren.core.tool.LogTool
import kotlinx.android.synthetic.main.activity_future_login.*

internal class FutureLoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_future_login)

        this.overridePendingTransition(0, 0)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        this.window.decorView.apply {
            val uiFlags = //隐藏 navigationBar 、 隐藏 statusBar 、 立即全屏显示
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            systemUiVisibility = uiFlags
            setOnSystemUiVisibilityChangeListener(FullscreenUiListener(this, uiFlags))
        }

        FBLogin.setOnClickListener(FBLoginClick(this))
        GoogleLogin.setOnClickListener(GoogleLoginClick(this))
    }

    internal enum class LoginType {
        Future,
        Guest,
        FB,
        Google
    }

    // The transition override comes after super.finish so the closing animation is suppressed as
    // well.
    override fun finish() {
        super.finish()
        this.overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to both tools unfiltered; neither call checks requestCode here.
        FBTool.onActivityResult(requestCode, resultCode, data)
        GoogleTool.onActivityResult(requestCode, resultCode, data)
    }

    private fun initFutureLogined() {
        showLogined(LoginType.Future, "Future")
    }

    private fun initGuestLogined() {
        showLogined(LoginType.Guest, "Guest")
    }

    private fun initFBLogined() {
        showLogined(LoginType.FB, "FB")
    }

    private fun initGoogleLogined() {
        showLogined(LoginType.Google, "Google")
    }

    // Hides the login buttons, shows the logged-in panel, and picks its label and button colour
    // from loginType.
    private fun showLogined(loginType: LoginType, TestTxt: String) {
        LoginLayout.apply {
            visibility = View.GONE
        }
        LoginedLayout.apply {
            visibility = View.VISIBLE
        }
        LoginedType.apply {
            // Both when blocks cover all four LoginType values, so a new value will not compile
            // until it is added here.
            text = when (loginType) {
                LoginType.Future -> getString(R.string.loginType_Future)
                LoginType.Guest -> getString(R.string.loginType_Guest)
                LoginType.FB -> getString(R.string.loginType_FB)
                LoginType.Google -> getString(R.string.loginType_Google)
            }
        }
        LoginedButton.apply {
            setBackgroundColor(
                    when (loginType) {
                        // The ARGB literals exceed Int range and are Long; toInt keeps the 32
                        // bits, so 0xFFB22519 (4289864985) becomes -5102311, an opaque colour.
                        LoginType.Future -> 0xFFB22519.toInt()
                        LoginType.Guest -> 0xFF585858.toInt()
                        LoginType.FB -> 0xFF3B5998.toInt()
                        LoginType.Google -> 0xFF7EAA55.toInt()
                    }
            )
        }
    }

    // Nested, not inner, so it reaches the private initFBLogined through the activity passed in.
    private class FBLoginClick(private val activity: FutureLoginActivity) : View.OnClickListener {

        override fun onClick(v: View?) {
            FBTool.login(activity, object : FBTool.LoginListener {

                override fun onSuccess(accessToken: String) {
                    //初始化登入完成
                    //接API
                    API.postFBLogin(activity, accessToken)
                    // Runs right after the API call returns and uses nothing from it, so the panel
                    // shows whatever that call does.
                    activity.initFBLogined()
                }

                override fun onError(retMsg: String) {
                    // On failure the login layout stays as it is; only a log line records the
                    // message.
                    LogTool.log("Facebook login : failed = $retMsg")
                }
            })
        }
    }

    private class GoogleLoginClick(private val activity: FutureLoginActivity) : View.OnClickListener {

        override fun onClick(v: View?) {
            GoogleTool.login(activity, object : GoogleTool.LoginListener {

                override fun onSuccess(idToken: String) {
                    //初始化登入完成
                    //接API
                    API.postGoogleLogin(activity, idToken)
                    activity.initGoogleLogined()
                }

                // Same as the Facebook path: nothing on screen changes, only the message is
                // logged.
                override fun onError(retMsg: String) {
                    LogTool.log("Google login : failed code = $retMsg")
                }
            })
        }
    }
}
