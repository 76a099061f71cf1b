package com.rennero.sellquick.printer.data.dao

import com.rennero.sellquick.printer.domain.model.Printer

/** Blocking DAO of the Printer table; the repository calls it on the IO dispatcher. */
interface PrinterDao {
    /** Inserts the printer, replacing the row with the same id. */
    fun insertPrinter(printer: Printer)
}
