/*
 * Answers whether the key it is given names a live Bluetooth printer connection. It looks the key
 * up in the connector's socket map and returns true only when a socket is stored and reports
 * itself connected.
 */
package com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.mainscreens

import android.bluetooth.BluetoothSocket
import com.zoho.peripheralmanager.thermalprintermanager.bluetooth.BluetoothDeviceManager
import com.zoho.peripheralmanager.thermalprintermanager.bluetooth.BluetoothDeviceManager.NotInitializedError

internal class ConnectedPrinterCheck : (String) -> Boolean {
    override fun invoke(param: String): Boolean {
        // The manager must be initialized before this check runs.
        if (BluetoothDeviceManager.getInstance() === null) throw NotInitializedError()
        // A stored value that is not a BluetoothSocket throws ClassCastException.
        val connectedDevice = BluetoothDeviceManager.getInstance().component.connector.printerSockets[param] as BluetoothSocket?
        return (connectedDevice != null && connectedDevice.isConnected())
    }
}
