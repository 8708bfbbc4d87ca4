/*
 * Routes every SDK log line through JJLog's debug output.
 */
package com.dalvaren.core.tool

import tw.com.tp6gl4cj86.jjlog.JJLog

internal object LogTool {
    fun log(msg: String) = JJLog.d(msg)
}
