/*
 * Tracks whether the device has an internet-capable network. It keeps the result in the static
 * isConnected flag and, when a store is set, under "isNetworkAvailable". Calling registerReceiver
 * takes a first reading, then refreshes the state on each connectivity broadcast.
 */
package network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.rennero.library.utils.androidgftutils.database.KeyValueStore

/**
 * Follows the device's connectivity (CONNECTIVITY_CHANGE) and keeps the last state in
 * [isConnected] and in the key-value store (`isNetworkAvailable`).
 */
class ConnectionMonitor {
    companion object {
        @JvmField
        var keyValueStore: KeyValueStore? = null

        @JvmField
        @Volatile
        var isConnected: Boolean = false

        private var receiver: BroadcastReceiver? = null

        private fun read(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network, or no capabilities for it, counts as disconnected.
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        private fun update(context: Context) {
            isConnected = read(context)
            // With no store set, only the static flag is updated.
            keyValueStore?.putBoolean("isNetworkAvailable", isConnected)
        }

        @JvmStatic
        fun registerReceiver(context: Context) {
            // The application context is used so the receiver is not tied to a short-lived
            // activity.
            val app = context.applicationContext
            update(app)
            // The state is re-read on each call, but the receiver is registered only once.
            if (receiver != null) return
            val r = object : BroadcastReceiver() {
                override fun onReceive(c: Context, intent: Intent) = update(c)
            }
            receiver = r
            app.registerReceiver(r, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
    }
}
