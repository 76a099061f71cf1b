package com.zoho.peripheralmanager.thermalprintermanager.bluetooth

import com.zoho.peripheralmanager.thermalprintermanager.core.domain.UseCase
import connector.BluetoothConnector

/** Opens the socket of the given devices.BluetoothDeviceItem; a failure is thrown. */
internal class ConnectPrinterUseCase(private val connector: BluetoothConnector) : UseCase() {
    override suspend fun execute(input: Any?): Any {
        val device = input as devices.BluetoothDeviceItem
        return connector.connectDevice(model.BluetoothDeviceItem(device.address), true).getOrThrow()
    }
}
