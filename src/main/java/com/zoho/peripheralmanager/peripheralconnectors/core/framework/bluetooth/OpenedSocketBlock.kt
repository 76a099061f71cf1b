package com.zoho.peripheralmanager.peripheralconnectors.core.framework.bluetooth

import android.bluetooth.BluetoothSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Keeps trying to connect until a socket is opened or the scope is no longer active. */
internal fun BluetoothConnectorImpl.openedSocketBlock(macAddress: String): suspend CoroutineScope.() -> BluetoothSocket? = {
    val device = adapter.getRemoteDevice(macAddress)
    var socket: BluetoothSocket? = null

    while (socket == null && isActive) {
        // A null attempt is retried immediately with no pause; null is returned only if the scope
        // ends first.
        socket = attemptSocketConnection(device)
    }
    socket
}
