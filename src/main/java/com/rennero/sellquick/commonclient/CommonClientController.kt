package com.rennero.sellquick.commonclient

import android.content.Context
import com.zoho.peripheralmanager.thermalprintermanager.bluetooth.BluetoothDeviceManager
import com.zoho.peripheralmanager.thermalprintermanager.print.domain.model.PrinterUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The sales client's controller. */
class CommonClientController(private val context: Context) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Takes a printer whose Bluetooth socket the printer screens opened, in the controller's own
     * scope (the screen closes right after): it is Connected when its socket gives an output
     * stream, else Disconnected, and a printer with an id is stored.
     */
    fun connectPrinter(printer: PrinterUiModel) {
        scope.launch {
            val stream = BluetoothDeviceManager.getInstance()?.component?.connector?.getOutputStream(printer)
            printer.connectionStatus = if (stream?.isSuccess == true) "Connected" else "Disconnected"
            if (printer.identifier != null) {
                AppContext.instance(context).printerRepository().savePrinter(printer)
            }
        }
    }

    companion object {
        /** True while a sync runs (the app bar's sync action spins). */
        @JvmField
        @Volatile
        var isSyncInProgress = false
    }
}
