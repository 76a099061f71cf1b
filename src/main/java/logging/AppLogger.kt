package logging

import android.util.Log
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction

/** The app's log of its own steps, written to logcat. */
object AppLogger {
    private const val TAG = "AppLogger"

    @JvmStatic
    fun log(module: LogModule, message: String) {
        Log.i(TAG, "$module: $message")
    }

    @JvmStatic
    fun log(module: LogModule, primaryAction: LogPrimaryAction, subAction: LogSubAction, status: LogStatus, message: String) {
        Log.i(TAG, "$module/$primaryAction/$subAction/$status: $message")
    }

    @JvmStatic
    fun logInfo(module: LogModule, primaryAction: LogPrimaryAction, subAction: LogSubAction, status: LogStatus, message: String) =
        log(module, primaryAction, subAction, status, message)

    @JvmStatic
    fun logError(module: LogModule, primaryAction: LogPrimaryAction, subAction: LogSubAction, status: LogStatus, message: String) {
        Log.e(TAG, "$module/$primaryAction/$subAction/$status: $message")
    }
}
