package com.rennero.sellquick.restaurant.online_orders.dms

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds the DMS online-order stream's connection: [connect] runs the stream in a scope (ending the one
 * before), [disconnect] ends it (the sales screen does so when it is destroyed).
 */
class DmsConnectionManager {
    private var connection: Job? = null

    /** True while a stream runs. */
    val isConnected: Boolean get() = connection?.isActive == true

    fun connect(scope: CoroutineScope, stream: suspend () -> Unit) {
        connection?.cancel()
        connection = scope.launch { stream() }
    }

    fun disconnect() {
        connection?.cancel()
        connection = null
    }
}
