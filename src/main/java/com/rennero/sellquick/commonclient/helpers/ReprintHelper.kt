package com.rennero.sellquick.commonclient.helpers

import com.rennero.sellquick.commonclient.ClientPrinters
import com.rennero.sellquick.commonclient.hub.PeripheralSettings
import printing.PrintRequest

/** Reprints a document on its printer (the kitchen's for a kitchen print), marked with its reason (e.g. "REPRINT"). */
class ReprintHelper(private val settings: PeripheralSettings = PeripheralSettings()) {
    /** False when the document's printer is not connected, so nothing was printed. */
    suspend fun reprint(request: PrintRequest, reason: String): Boolean {
        val printer = if (request.isKitchenPrint) ClientPrinters.getKitchenPrinter() else ClientPrinters.getDefaultPrinter()
        val invoice = request.invoice
        val lines = listOf(reason, listOfNotNull(invoice.getInvoiceType(), invoice.number).joinToString(" ")) + invoice.lines
        return ClientPrinters.print(printer, settings.layout(lines))
    }
}
