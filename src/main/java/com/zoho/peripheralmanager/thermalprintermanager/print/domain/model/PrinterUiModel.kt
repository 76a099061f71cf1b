package com.zoho.peripheralmanager.thermalprintermanager.print.domain.model

/** The printer the peripheral screens and connectors work with; address is the Bluetooth MAC address. */
class PrinterUiModel(
    var identifier: String?,
    var name: String,
    var address: String,
    var connectionType: String,
    val connectionStatus: String,
    val printerType: String,
    val isKitchenPrinter: Boolean,
    val resetPrinter: Boolean,
    val clearBuffer: Boolean,
    val ipAddress: String,
    val usbDeviceId: String,
)
