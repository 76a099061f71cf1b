/*
 * Saves the given printer as its UI model through the app's printer repository, blocking the
 * calling thread until the suspending save returns.
 */
package com.rennero.sellquick.migrations

import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.printer.domain.model.Printer
import kotlinx.coroutines.runBlocking

class SharedPreferenceToRoomMigration {

    fun migratePrinterData(appContext: AppContext, printer: Printer) {
        runBlocking {
            appContext.printerRepository().savePrinter(printer.toUiModel())
        }
    }
}
