/*
 * Maps each bonded device of the adapter to a BluetoothDeviceItem, using its address as the name
 * when it reports none, and wraps the list in a flow that emits once.
 */
package com.zoho.peripheralmanager.thermalprintermanager.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import com.zoho.peripheralmanager.thermalprintermanager.core.domain.UseCase
import devices.BluetoothDeviceItem
import kotlinx.coroutines.flow.flowOf

/** The adapter's paired devices as printers, a flow of one list. */
internal class GetPairedPrintersUseCase(private val adapter: BluetoothAdapter) : UseCase() {
    @SuppressLint("MissingPermission")
    override suspend fun execute(input: Any?): Any =
        flowOf(adapter.bondedDevices.map { BluetoothDeviceItem(it.address, it.name ?: it.address) })
}
