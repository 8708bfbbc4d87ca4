/*
 * Sends sign-in tokens to the game back-end as JSON POSTs, each on its own new thread, and logs
 * the HTTP status or the exception. init must run after MetaDataTool has loaded the meta-data.
 * Before that, baseUrl is null, so the address becomes the text "null" plus the path, which fails
 * and is logged.
 */
package com.dalvaren.core.api

import android.content.Context
import com.dalvaren.core.tool.LogTool
import com.dalvaren.core.tool.MetaDataTool
import java.net.*
import kotlin.concurrent.thread
import org.json.JSONObject

internal object API {
    private var baseUrl: String? = null

    fun init() {
        baseUrl = MetaDataTool.getMetaData().getString("future_api_url")
    }

    fun postFBLogin(context: Context, accessToken: String) = post("/login/fb", JSONObject().put("accessToken", accessToken))

    fun postGoogleLogin(context: Context, idToken: String) = post("/login/google", JSONObject().put("idToken", idToken))

    /**
     * Returns the started Thread at once, so callers learn the outcome only through the log.
     * Reading responseCode is what sends the request and waits for the reply.
     */
    private fun post(path: String, body: JSONObject) = thread {
        try {
            (URL(baseUrl + path).openConnection() as HttpURLConnection).run {
                requestMethod = "POST"
                doOutput = true
                outputStream.use { it.write(body.toString().toByteArray()) }
                LogTool.log("API $path : $responseCode")
            }
        } catch (e: Exception) {
            LogTool.log("API $path : failed = $e")
        }
    }
}
