package com.zoho.peripheralmanager.thermalprintermanager.print.domain.model

/** The printer the peripheral screens and connectors work with; address is the Bluetooth MAC address. */
class PrinterUiModel(
    var identifier: String?,
    var name: String,
    var address: String,
    var connectionType: String,
    var connectionStatus: String,
    val printerType: String,
    val isKitchenPrinter: Boolean,
    val resetPrinter: Boolean,
    val clearBuffer: Boolean,
    var ipAddress: String,
    var usbDeviceId: String,
) {
    /** Drops the network and USB details of the printer's earlier connection. */
    fun clearConnection() {
        ipAddress = ""
        usbDeviceId = ""
    }

    fun markConnecting() {
        connectionStatus = "Connecting"
    }
}
