package com.zoho.peripheralmanager.peripheralconnectors.core.framework.bluetooth

import android.bluetooth.BluetoothSocket
import kotlinx.coroutines.CoroutineScope

/** Writes an empty array to the socket's output stream. */
internal fun emptyWriteBlock(socket: BluetoothSocket): suspend CoroutineScope.() -> Unit = {
    socket.outputStream.write(byteArrayOf())
}
