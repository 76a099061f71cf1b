package com.rennero.sellquick.printer.data.repository

import com.rennero.sellquick.printer.data.dao.PrinterDao
import com.rennero.sellquick.printer.domain.model.Printer
import com.zoho.peripheralmanager.thermalprintermanager.print.domain.model.PrinterUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Printer data; writes run on the IO dispatcher. */
class PrinterRepository(val printerDao: PrinterDao) {

    /** Stores the printer as a Printer row, replacing the one with the same identifier. */
    suspend fun savePrinter(printer: PrinterUiModel) {
        withContext(Dispatchers.IO) {
            printerDao.insertPrinter(
                Printer(
                    printer.identifier!!, printer.name, printer.printerType, printer.connectionType,
                    printer.connectionStatus, printer.isKitchenPrinter, printer.resetPrinter,
                    printer.clearBuffer, printer.ipAddress, printer.usbDeviceId, printer.address,
                ),
            )
        }
    }
}
