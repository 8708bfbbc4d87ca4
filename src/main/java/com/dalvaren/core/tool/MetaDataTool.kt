/*
 * Keeps the app's manifest meta-data, loaded by init; before init, or when none is declared, it is
 * an empty Bundle.
 */
package com.dalvaren.core.tool

import android.app.Activity
import android.content.pm.PackageManager.GET_META_DATA
import android.os.Bundle

internal object MetaDataTool {
    private var metaData = Bundle()

    fun init(activity: Activity) {
        metaData = activity.packageManager.getApplicationInfo(activity.packageName, GET_META_DATA).metaData ?: Bundle()
    }

    fun getMetaData() = metaData

    /**
     * False when the key is absent.
     */
    fun isLog() = metaData.getBoolean("future_log")
}
