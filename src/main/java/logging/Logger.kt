/*
 * Writes app events at info level and exceptions at error level to logcat under the tag "Logger".
 * The module, actions and status are joined with spaces.
 */
package logging

import android.util.Log
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule
import com.rennero.library.utils.androidgftutils.loggerhelper.LogPrimaryAction
import com.rennero.library.utils.androidgftutils.loggerhelper.LogStatus
import com.rennero.library.utils.androidgftutils.loggerhelper.LogSubAction

/** The app's log of events and exceptions. */
object Logger {
    @JvmStatic
    fun logEvent(
        module: LogModule,
        primaryAction: LogPrimaryAction,
        subAction: LogSubAction? = null,
        status: LogStatus? = null,
        message: String = "",
    ) {
        // An absent sub-action or status prints as "null", so every event line keeps the same
        // fields in the same places.
        Log.i("Logger", "$module $primaryAction $subAction $status: $message")
    }

    @JvmStatic
    fun logException(module: LogModule, primaryAction: LogPrimaryAction, subAction: LogSubAction?, detail: String?, e: Throwable) {
        // A null detail prints as nothing. The throwable goes to Log.e as its own argument, so its
        // stack trace is logged too.
        Log.e("Logger", "$module $primaryAction $subAction ${detail ?: ""}", e)
    }
}
