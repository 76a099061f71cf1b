package com.rennero.sellquick.printer

/** Whether a printer can print now. */
object PrinterAvailability {
    @JvmStatic
    fun isPrinterReady(printer: Any?): Boolean = printer != null

    @JvmStatic
    fun isDefaultPrinterReady(): Boolean = com.rennero.sellquick.commonclient.ClientPrinters.getDefaultPrinter() != null
}
