/*
 * Holds a receiver that counts each broadcast it gets and passes the broadcast's context to
 * ConnectionMonitor.registerReceiver.
 */
package com.rennero.sellquick.commonclient.hub

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import network.ConnectionMonitor

/** The connectivity receiver the sales screen registers while it is resumed. */
class NetworkMonitor(private val app: Context) {
    class Application(val context: Context)

    /**
     * Starts as the constructor context but can be reassigned, whereas application() always wraps
     * the constructor one.
     */
    var context: Context? = app
    var observer: Any? = null
    var changes = 0
        private set

    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            changes++
            ConnectionMonitor.registerReceiver(context)
        }
    }

    fun application(): Application = Application(app)
}
