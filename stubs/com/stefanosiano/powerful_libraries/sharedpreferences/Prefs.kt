// Stand-in for PowerfulSharedPreferences (not served here): no crypting.
package com.stefanosiano.powerful_libraries.sharedpreferences

import android.content.Context

object Prefs {
    fun init(context: Context) = Builder(context)

    class Builder(private val context: Context) {
        private var name = ""
        private var mode = 0

        // The level is dropped; the library uses it to filter its own log output.
        fun setLogLevel(logLevel: Int) = this
        fun setDefaultPrefs(name: String, mode: Int) = apply { this.name = name; this.mode = mode }
        fun setCrypter(password: String, salt: String?) = this
        fun build() = context.getSharedPreferences(name, mode)!!

        companion object {
            const val LOG_DISABLED = 0
            const val LOG_ERRORS = 1
        }
    }
}
