/*
 * Wraps Facebook Login. login registers a callback on the one shared callbackManager and opens
 * sign-in. The activity's result must then be passed to onActivityResult, because only that makes
 * the callback send the token, "cancel" or the error message to the listener.
 */
package com.dalvaren.core.tool

import android.app.Activity
import android.content.Intent
import com.facebook.*
import com.facebook.login.*

internal object FBTool {
    interface LoginListener {
        fun onSuccess(accessToken: String)
        fun onError(retMsg: String)
    }

    private val callbackManager = CallbackManager.Factory.create()

    fun login(activity: Activity, listener: LoginListener) {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) = listener.onSuccess(result.accessToken.token)
            override fun onCancel() = listener.onError("cancel")
            // A null message becomes the text "null".
            override fun onError(error: FacebookException) = listener.onError("${error.message}")
        })
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile"))
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = callbackManager.onActivityResult(requestCode, resultCode, data)

    fun logout() = LoginManager.getInstance().logOut()
}
