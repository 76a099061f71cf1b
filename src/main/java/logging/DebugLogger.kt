package logging

import android.util.Log
import com.zoho.apptics.core.AppticsDebugFlags

/** The analytics module's debug log, written to logcat while its debug logging is on. */
object DebugLogger {
    fun log(message: String) {
        if (AppticsDebugFlags.isLogEnabled) Log.d("Apptics Debug", message)
    }
}
