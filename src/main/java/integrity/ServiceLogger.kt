package integrity

import android.util.Log

/** Logs a service's events under its [tag]. */
class ServiceLogger(val tag: String) {
    fun log(message: String) {
        Log.i(tag, message)
    }
}
