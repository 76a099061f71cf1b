/*
 * Tests that SharedPreferenceToRoomMigration.migratePrinterData writes a Printer into the Printer
 * table and that a second call with the same id replaces the row. rows reads every row with id P1
 * from the shared database, joining each row's columns with "|". Booleans come back as 0 or 1, and
 * empty strings leave empty fields.
 */
package com.rennero.sellquick.printers

import com.rennero.sellquick.commonclient.AppContext
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.migrations.SharedPreferenceToRoomMigration
import com.rennero.sellquick.printer.domain.model.Printer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrintersMigrationTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun rows(): List<String> =
        DalnovikAppDatabase.getInstance(app).query("SELECT * FROM Printer WHERE id = 'P1'", null).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) } else null }.toList()
        }

    @Test
    fun migratePrinterDataStoresThePrinterAndReplacesItOnSameId() {
        val migration = SharedPreferenceToRoomMigration()
        val printer = Printer("P1", "Front", "thermal", "Bluetooth", "connected", false, true, false, "", "", "AA:BB")
        migration.migratePrinterData(AppContext.instance(app), printer)
        // The columns follow the constructor order, with false, true, false stored as 0|1|0.
        assertEquals(listOf("P1|Front|thermal|Bluetooth|connected|0|1|0|||AA:BB"), rows())
        // There is still one row for P1, now with the new name, kitchen flag 1 and the address in
        // the ninth column.
        migration.migratePrinterData(AppContext.instance(app), printer.copy(printerName = "Kitchen", isKitchenPrinter = true, ipAddress = "10.0.0.9"))
        assertEquals(listOf("P1|Kitchen|thermal|Bluetooth|connected|1|1|0|10.0.0.9||AA:BB"), rows())
    }
}
