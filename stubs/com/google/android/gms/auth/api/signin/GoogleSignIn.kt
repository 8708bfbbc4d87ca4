// Stand-in for Google Sign-In (a sign-in service): a result carries "idToken", else "statusCode".
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class GoogleSignInAccount(val idToken: String)

object GoogleSignInOptions {
    val DEFAULT_SIGN_IN = this

    class Builder(options: GoogleSignInOptions) {
        /**
         * Ignores the client id, unlike Google Sign-In, which uses it to ask for an ID token meant
         * for that server.
         */
        fun requestIdToken(serverClientId: String) = this
        fun build() = GoogleSignInOptions
    }
}

class GoogleSignInClient {
    val signInIntent = Intent("google.SIGN_IN")

    fun signOut() {
        GoogleSignIn.signedIn = null
    }
}

object GoogleSignIn {
    internal var signedIn: GoogleSignInAccount? = null

    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient()

    fun getSignedInAccountFromIntent(data: Intent?) = Task {
        val idToken = data?.getStringExtra("idToken") ?: throw ApiException(data?.getIntExtra("statusCode", 0) ?: 0)
        GoogleSignInAccount(idToken).also { signedIn = it }
    }
}
