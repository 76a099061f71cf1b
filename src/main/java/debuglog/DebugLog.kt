package debuglog

import android.util.Log

/** Debug lines written to logcat under the tag "DebugLog". */
object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("DebugLog", message)
    }
}
