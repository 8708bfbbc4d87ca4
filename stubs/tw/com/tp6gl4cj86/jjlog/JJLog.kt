// Stand-in for JJLog (not served here).
package tw.com.tp6gl4cj86.jjlog

object JJLog {
    private var isLog = false

    fun setIsLog(isLog: Boolean) {
        this.isLog = isLog
    }

    fun d(msg: String) {
        if (isLog) android.util.Log.d("JJLog", msg)
    }
}
