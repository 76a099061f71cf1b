/*
 * Writes Printer rows for the printer repository: a Room insertion adapter turns one Printer into
 * an INSERT OR REPLACE statement, and insertPrinter runs it in its own transaction on the calling
 * thread. The adapter's SQL and its bind calls must agree on column order, since placeholders are
 * bound by position.
 */
package com.rennero.sellquick.printer.data.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.rennero.sellquick.core.DalnovikAppDatabase_Impl
import com.rennero.sellquick.printer.domain.model.Printer

/** Room DAO over the Printer table. */
@Suppress("LocalVariableName")
public class PrinterDao_Impl(
    __db: DalnovikAppDatabase_Impl,
) : PrinterDao {
    /**
     * Kept as the plain RoomDatabase because both the adapter and insertPrinter need only its
     * transaction and statement calls.
     */
    private val __db: RoomDatabase = __db

    private val __insertAdapterOfPrinter = object : EntityInsertionAdapter<Printer>(__db) {
        // OR REPLACE makes a second insert with an existing id overwrite that row instead of
        // failing.
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Printer` (`id`,`printerName`,`printerType`,`connectionType`,`connectionStatus`,`isKitchenPrinter`,`resetPrinter`,`clearBuffer`,`ipAddress`,`usbDeviceId`,`macAddress`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        // Placeholder numbers follow the column list above, so adding a column means adding it to
        // both at the same position.
        protected override fun bind(statement: SupportSQLiteStatement, entity: Printer) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.printerName)
            statement.bindString(3, entity.printerType)
            statement.bindString(4, entity.connectionType)
            statement.bindString(5, entity.connectionStatus)
            // Booleans are stored as integers, 1 for true and 0 for false.
            statement.bindLong(6, if (entity.isKitchenPrinter) 1L else 0L)
            statement.bindLong(7, if (entity.resetPrinter) 1L else 0L)
            statement.bindLong(8, if (entity.clearBuffer) 1L else 0L)
            statement.bindString(9, entity.ipAddress)
            statement.bindString(10, entity.usbDeviceId)
            statement.bindString(11, entity.macAddress)
        }
    }

    override fun insertPrinter(printer: Printer) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction()
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        __db.beginTransaction()
        try {
            __insertAdapterOfPrinter.insert(printer)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }
}
