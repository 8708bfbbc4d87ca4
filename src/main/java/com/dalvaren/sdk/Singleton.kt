/*
 * A process-wide entry point that initialises metadata, preferences and API from a host activity
 * and keeps that activity weakly. On top of it, it offers the floating view, the login screen and
 * logout.
 */
package com.dalvaren.sdk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalvaren.core.api.API
import com.dalvaren.core.tool.FBTool
import com.dalvaren.core.tool.GoogleTool
import com.dalvaren.core.tool.MetaDataTool
import com.dalvaren.core.tool.PrefsTool
import java.lang.ref.WeakReference
import tw.com.tp6gl4cj86.jjlog.JJLog

internal object Singleton {
    /**
     * Weak so this holder does not keep the host activity alive.
     */
    private var activityRef: WeakReference<Activity>? = null

    @JvmStatic
    fun init(activity: Activity) {

        // store activity
        activityRef = WeakReference(activity)

        //init
        MetaDataTool.init(activity)
        PrefsTool.init(activity)
        API.init()

        JJLog.setIsLog(MetaDataTool.isLog())
    }

    @JvmStatic
    val metaData: Bundle
        get() = MetaDataTool.getMetaData()

    /**
     * Built once on first use; if init never ran or the activity was already collected, the null
     * result stays cached.
     */
    private val floatingView by lazy { activityRef?.get()?.let { FloatingView(it) } }

    @JvmStatic
    fun showFloatingView() {
        floatingView?.showFloatingView()
    }

    @JvmStatic
    fun doLogin(activity: Activity, loginListener: FutureSDK.LoginListener) {
        activity.startActivity(Intent(activity, FutureLoginActivity::class.java))
    }

    @JvmStatic
    fun logout() {
        FBTool.logout()
        GoogleTool.logout(activityRef?.get())
    }
}
