package logging

import android.util.Log
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction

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

    fun log(module: LogModule, action: LogPrimaryAction, description: String) {
        Log.i(TAG, "$module/$action: $description")
    }
}
