package logging

import android.util.Log
import com.rennero.library.utils.androidgftutils.loggerhelper.LogModule

/** The app's log of its own steps, written to logcat. */
object AppLogger {
    private const val TAG = "AppLogger"

    @JvmStatic
    fun log(module: LogModule, message: String) {
        Log.i(TAG, "$module: $message")
    }
}
