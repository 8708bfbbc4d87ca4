/*
 * Configures the Prefs library once; its log level reads MetaDataTool.isLog, so MetaDataTool.init
 * must run first, as Singleton.init does.
 */
package com.dalvaren.core.tool

import android.app.Activity
import android.content.Context
import com.stefanosiano.powerful_libraries.sharedpreferences.Prefs

internal object PrefsTool {
    fun init(activity: Activity) {
        Prefs.init(activity)
                .setLogLevel(if (MetaDataTool.isLog()) Prefs.Builder.LOG_ERRORS else Prefs.Builder.LOG_DISABLED)
                .setDefaultPrefs("ftgm", Context.MODE_PRIVATE)
                .setCrypter("future" + activity.packageName, null)
                .build()
    }
}
