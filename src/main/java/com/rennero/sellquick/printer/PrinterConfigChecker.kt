package com.rennero.sellquick.printer

import com.rennero.sellquick.commonclient.ClientPrinters
import com.rennero.sellquick.domain.DomainContext

/** Whether a receipt printer is set up for this register. */
object PrinterConfigChecker {
    @JvmStatic
    fun isConfigured(domainContext: DomainContext): Boolean = ClientPrinters.getDefaultPrinter() != null
}
