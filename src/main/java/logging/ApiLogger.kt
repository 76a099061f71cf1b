package logging

import android.util.Log

/** The app's log of its server work, written to logcat. */
object ApiLogger {
    private const val TAG = "ApiLogger"

    fun logInfo(cause: String) {
        Log.i(TAG, cause)
    }

    fun logError(cause: Throwable) {
        Log.e(TAG, cause.message, cause)
    }

    fun logException(cause: Throwable) {
        Log.w(TAG, cause)
    }
}
