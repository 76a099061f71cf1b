package logging

import android.util.Log
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction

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

    fun logInfo(module: LogModule, message: String) {
        Log.i(TAG, "$module: $message")
    }

    fun logEvent(module: LogModule, primaryAction: LogPrimaryAction, subAction: LogSubAction, status: LogStatus, message: String) {
        Log.i(TAG, "$module/$primaryAction/$subAction $status: $message")
    }

    fun logError(status: LogStatus, message: String?, errorCode: String) {
        Log.e(TAG, "$status: $message [$errorCode]")
    }

    /** One structured line: module, action, sub-action, status, an optional detail and the message. */
    @JvmStatic
    fun log(module: LogModule, action: LogPrimaryAction, subAction: LogSubAction, status: LogStatus, detail: String?, message: String) {
        Log.i(TAG, "$module/$action/$subAction/$status: $message" + (detail?.let { " ($it)" } ?: ""))
    }

    /** One structured line about a failure. */
    @JvmStatic
    fun log(module: LogModule, action: LogPrimaryAction, subAction: LogSubAction, status: LogStatus, detail: String?, error: Throwable) {
        Log.e(TAG, "$module/$action/$subAction/$status" + (detail?.let { " ($it)" } ?: ""), error)
    }

    fun log(module: LogModule, action: LogPrimaryAction, description: String) {
        Log.i(TAG, "$module/$action: $description")
    }

    /** One structured line at [level]: information and debug lines go to the info log, the rest to the warning log. */
    @JvmStatic
    fun log(module: LogModule, action: LogPrimaryAction, subAction: LogSubAction, status: LogStatus, detail: String?, message: String, level: com.dalnovik.logger.domain.entities.LogLevel) {
        val line = "$module/$action/$subAction/$status: $message" + (detail?.let { " ($it)" } ?: "")
        if (level == com.dalnovik.logger.domain.entities.LogLevel.INFORMATION || level == com.dalnovik.logger.domain.entities.LogLevel.DEBUG) Log.i(TAG, line) else Log.w(TAG, line)
    }
}
