package com.rennero.sellquick

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.repository.OfflineSalesStore
import kotlin.concurrent.thread

/** Empties the app's tables; the work runs off the calling thread (Room refuses the main thread) and is waited for. */
class TableManager(private val context: Context) {
    /** Empties every table; with [keepUnsentSales] the sales no sync has sent yet stay (a credit note as one), for the next one to send. */
    fun clearAll(keepUnsentSales: Boolean = false) {
        thread {
            val db = DalnovikAppDatabase.getInstance(context)
            val unsent = if (keepUnsentSales) OfflineSalesStore(db).pendingSales() else emptyList()
            // An unsent credit note keeps its row, by which the sync knows it for a credit note.
            val notes = unsent.flatMap { (clientUid, _) ->
                db.query("SELECT * FROM sales_return WHERE client_uid = ?", arrayOf(clientUid)).use { c ->
                    generateSequence { if (c.moveToNext()) ContentValues().also { DatabaseUtils.cursorRowToContentValues(c, it) } else null }.toList()
                }
            }
            db.clearAllTables()
            unsent.forEach { (clientUid, sale) -> OfflineSalesStore(db).save(clientUid, sale) }
            notes.forEach { db.openHelper.writableDatabase.insert("sales_return", SQLiteDatabase.CONFLICT_REPLACE, it) }
        }.join()
    }

    fun clearTable(table: String) {
        thread { DalnovikAppDatabase.getInstance(context).openHelper.writableDatabase.execSQL("DELETE FROM `$table`") }.join()
    }
}
