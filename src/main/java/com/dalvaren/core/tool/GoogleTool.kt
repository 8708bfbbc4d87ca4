/*
 * Runs Google Sign-In through startActivityForResult under its own request code, and keeps the
 * listener in a field until the result comes back through onActivityResult. It then passes on the
 * ID token or, on failure, the status code as text. The client id is read from meta-data, so
 * MetaDataTool.init must run first.
 */
package com.dalvaren.core.tool

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.*
import com.google.android.gms.common.api.ApiException

internal object GoogleTool {
    interface LoginListener {
        fun onSuccess(idToken: String)
        fun onError(retMsg: String)
    }

    private const val REQUEST_CODE = 9001
    private var listener: LoginListener? = null

    private fun client(activity: Activity) = GoogleSignIn.getClient(activity, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(MetaDataTool.getMetaData().getString("future_google_client_id").orEmpty()).build())

    fun login(activity: Activity, listener: LoginListener) {
        this.listener = listener
        activity.startActivityForResult(client(activity).signInIntent, REQUEST_CODE)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other requests, such as Facebook's, pass through untouched.
        if (requestCode != REQUEST_CODE) return
        try {
            listener?.onSuccess(GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java).idToken)
        } catch (e: ApiException) {
            listener?.onError("${e.statusCode}")
        }
    }

    fun logout(activity: Activity?) {
        activity?.let { client(it).signOut() }
    }
}
