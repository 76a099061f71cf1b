/*
 * Writes the app's step logs to logcat under one tag, at info level or, through logError, at error
 * level. The module, primary action, sub-action and status are joined with slashes before the
 * message. The seven-argument form folds an optional description into the message and then hands
 * off to the five-argument form. logInfo does the same as that form.
 */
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

    /** The callers' full form: [description] (may be null) beside [message]; [defaults] is their mask of defaulted arguments. */
    @JvmStatic
    fun log(module: LogModule, primaryAction: LogPrimaryAction, subAction: LogSubAction, status: LogStatus, description: String?,
            message: String, defaults: Int) {
        // A null description leaves the message as it is. Otherwise message "Paid" with
        // description "card" is logged as "Paid (card)".
        log(module, primaryAction, subAction, status, if (description == null) message else "$message ($description)")
    }

    @JvmStatic
    fun logInfo(module: LogModule, primaryAction: LogPrimaryAction, subAction: LogSubAction, status: LogStatus, message: String) =
        log(module, primaryAction, subAction, status, message)

    @JvmStatic
    fun logError(module: LogModule, primaryAction: LogPrimaryAction, subAction: LogSubAction, status: LogStatus, message: String) {
        // Same line layout as the info form, but at error priority, so logcat filters by level can
        // tell failures apart.
        Log.e(TAG, "$module/$primaryAction/$subAction/$status: $message")
    }
}
