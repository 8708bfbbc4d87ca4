// Stand-in for Facebook Login (a sign-in service): a result carries "token", else "error".
package com.facebook.login

import android.app.Activity
import android.content.Intent
import com.facebook.*

class LoginResult(val accessToken: AccessToken)

object LoginManager {
    internal var signedIn: AccessToken? = null

    fun getInstance() = this

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        callbackManager.callbacks[0xFB] = { resultCode, data ->
            val token = data?.getStringExtra("token")
            when {
                resultCode != Activity.RESULT_OK -> callback.onCancel()
                token != null -> callback.onSuccess(LoginResult(AccessToken(token).also { signedIn = it }))
                else -> callback.onError(FacebookException(data?.getStringExtra("error")))
            }
        }
    }

    // Ignores permissions, unlike the Facebook SDK, which sends them with the login request.
    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) = activity.startActivityForResult(Intent("facebook.LOGIN"), 0xFB)

    fun logOut() {
        signedIn = null
    }
}
