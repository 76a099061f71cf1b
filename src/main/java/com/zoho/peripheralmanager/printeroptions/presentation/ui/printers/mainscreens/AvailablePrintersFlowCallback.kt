/*
 * Receives the result of asking for nearby Bluetooth devices and, on success, stores the returned
 * flow on the fragment and asks it to refresh its list.
 */
package com.zoho.peripheralmanager.printeroptions.presentation.ui.printers.mainscreens

import devices.BluetoothDeviceItem
import kotlinx.coroutines.flow.Flow

internal class AvailablePrintersFlowCallback(
    private val fragment: BluetoothPrinterFragment
) : (Result<Flow<List<BluetoothDeviceItem>>>) -> Unit {
    override fun invoke(result: Result<Flow<List<BluetoothDeviceItem>>>) {
        // A failure is ignored, so any flow stored earlier stays in use.
        if (result.isSuccess) {
            fragment.devicesFlow = result.getOrThrow()
            fragment.refreshDeviceList()
        }
    }
}
