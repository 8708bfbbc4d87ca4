/*
 * Robolectric tests that drive the SDK from a plain host activity against a local GameServer. They
 * cover sign-in through Facebook and Google, the token posts, failure logging with and without the
 * log flag, logout, full-screen restore on both SDK screens, and the floating menu button with its
 * slide-in.
 */
package com.dalvaren.sdk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.*
import backend.GameServer
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import java.util.concurrent.TimeUnit.*
import kotlinx.android.synthetic.main.activity_future_game.*
import kotlinx.android.synthetic.main.activity_future_login.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class SdkTest {
    // JUnit builds a new instance per test, so each test gets a fresh host activity.
    private val game = open(Activity::class.java)

    private fun <T : Activity> open(screen: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(screen, intent).setup().get()

    private fun logged(prefix: String) = ShadowLog.getLogs().any { it.msg.startsWith(prefix) }

    // Takes the next intent the host started, checks that it targets the expected screen, and
    // launches that screen with it so its extras arrive.
    private fun <T : Activity> startedByGame(screen: Class<T>) = shadowOf(game).nextStartedActivity.let {
        assertEquals(screen.name, it.component!!.className)
        open(screen, it)
    }

    private fun init(log: Boolean = true) {
        // Written before Singleton.init so that the init reads this server URL and log flag.
        game.applicationInfo.metaData = Bundle().apply {
            putBoolean("future_log", log)
            putString("future_api_url", server.url)
        }
        Singleton.init(game)
    }

    // Taps both buttons, answers Google's (0) or Facebook's (1) request.
    private fun signIn(answer: Int, data: Intent, log: Boolean = true): FutureLoginActivity {
        init(log)
        Singleton.doLogin(game, object : FutureSDK.LoginListener {})
        val login = startedByGame(FutureLoginActivity::class.java)
        login.FBLogin.performClick()
        login.GoogleLogin.performClick()
        val requests = List(2) { shadowOf(login).nextStartedActivityForResult.intent }
        // Hands the answer back under that request's own code, as the system would.
        shadowOf(login).receiveResult(requests[answer], Activity.RESULT_OK, data)
        return login
    }

    @Test
    fun signInsPostTokensOrLogFailures() {
        val facebook = signIn(1, Intent().putExtra("token", "fb"))
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(facebook.LoginLayout, facebook.LoginedLayout).map { it.visibility })
        assertEquals("Facebook", facebook.LoginedType.text.toString())
        assertEquals("Google", signIn(0, Intent().putExtra("idToken", "g")).LoginedType.text.toString())
        // Posts come from background threads in either order, hence the timed poll and the
        // comparison as a set.
        val posts = List(2) { server.received.poll(5, SECONDS) }.toSet()
        assertEquals(setOf("/login/fb {\"accessToken\":\"fb\"}", "/login/google {\"idToken\":\"g\"}"), posts)
        assertFalse(logged("Facebook login") || logged("Google login"))
        Singleton.logout()
        // Null on both shows that logout reached both sign-in services.
        assertTrue(LoginManager.signedIn == null && GoogleSignIn.signedIn == null)
        // A Facebook result without "token" or a Google one without "idToken" is a failure, and
        // the login layout must stay visible.
        assertEquals(View.VISIBLE, signIn(1, Intent().putExtra("error", "denied")).LoginLayout.visibility)
        assertEquals(View.VISIBLE, signIn(0, Intent().putExtra("statusCode", 7)).LoginLayout.visibility)
        assertTrue(logged("Facebook login : failed = denied") && logged("Google login : failed code = 7"))
        assertEquals(server.url, Singleton.metaData.getString("future_api_url"))
        // With future_log false, the same kind of failure must leave no log line.
        signIn(1, Intent().putExtra("error", "quiet"), log = false)
        assertFalse(logged("Facebook login : failed = quiet"))
    }

    @Test
    fun bothScreensPutFullScreenBack() {
        // Each screen must put its own flags back once the bars are reported visible (0).
        for (screen in listOf(open(FutureLoginActivity::class.java), open(DalvaRenActivity::class.java))) screen.window.decorView.run {
            val flags = systemUiVisibility
            systemUiVisibility = 0
            dispatchSystemUiVisibilityChanged(0)
            assertEquals(flags, systemUiVisibility)
        }
    }

    @Test
    fun floatingButtonOpensMenuThatSlidesIn() {
        init()
        Singleton.showFloatingView()
        // The second call checks that the button is added only once.
        Singleton.showFloatingView()
        val content = game.findViewById<ViewGroup>(android.R.id.content)!!
        assertEquals(1, content.childCount)
        content.getChildAt(0).performClick()
        // While paused, the choreographer runs frames only as the looper clock moves, so each 16
        // ms idle acts as one frame.
        ShadowChoreographer.setPaused(true)
        val menu = startedByGame(DalvaRenActivity::class.java)
        ShadowLooper.idleMainLooper(16, MILLISECONDS)
        // After one frame, the panel must still sit well off to the left and the mask be nearly
        // clear.
        assertTrue(menu.NestedScrollView.translationX < -250 && menu.Mask.alpha < 0.2f)
        // About 4.8 s of frames for the slide-in to settle.
        repeat(300) { ShadowLooper.idleMainLooper(16, MILLISECONDS) }
        assertEquals(0f, menu.NestedScrollView.translationX, 1f)
        assertEquals(1f, menu.Mask.alpha, 0.01f)
    }

    companion object {
        /**
         * Port 0 lets the system choose a free port; all tests share this server through its url.
         */
        private val server = GameServer(0)
    }
}
