/*
 * Holds one stored printer's settings and rebuilds the UI model from them;
 * PrinterRepository.savePrinter builds it field by field from a PrinterUiModel.
 */
package com.rennero.sellquick.printer.domain.model

import com.zoho.peripheralmanager.thermalprintermanager.print.domain.model.PrinterUiModel

/** A configured printer (row of Printer). */
data class Printer(
    val id: String,
    val printerName: String,
    val printerType: String,
    val connectionType: String,
    val connectionStatus: String,
    val isKitchenPrinter: Boolean,
    val resetPrinter: Boolean,
    val clearBuffer: Boolean,
    val ipAddress: String,
    val usbDeviceId: String,
    val macAddress: String,
) {
    /**
     * Arguments are positional, so their order must match PrinterUiModel's constructor; macAddress
     * goes third here, though it is the last Printer field.
     */
    fun toUiModel(): PrinterUiModel = PrinterUiModel(
        id, printerName, macAddress, connectionType, connectionStatus, printerType,
        isKitchenPrinter, resetPrinter, clearBuffer, ipAddress, usbDeviceId,
    )
}
