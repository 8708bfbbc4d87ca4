// Stand-in for Facebook Login (a sign-in service): what FBTool calls.
package com.facebook

import android.content.Intent

class AccessToken(val token: String)

class FacebookException(message: String?) : RuntimeException(message)

interface FacebookCallback<T> {
    fun onSuccess(result: T)
    fun onCancel()
    fun onError(error: FacebookException)
}

/**
 * A class here, whereas the Facebook SDK declares CallbackManager as an interface.
 */
class CallbackManager {
    internal val callbacks = HashMap<Int, (Int, Intent?) -> Unit>()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = callbacks[requestCode]?.invoke(resultCode, data) != null

    object Factory {
        fun create() = CallbackManager()
    }
}
