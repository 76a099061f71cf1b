package com.rennero.sellquick

import android.content.Context
import com.rennero.sellquick.core.DalnovikAppDatabase
import com.rennero.sellquick.domain.repository.OfflineSalesStore
import kotlin.concurrent.thread

/** Empties the app's tables; the work runs off the calling thread (Room refuses the main thread) and is waited for. */
class TableManager(private val context: Context) {
    /** Empties every table; with [keepUnsentSales] the sales no sync has sent yet stay, for the next one to send. */
    fun clearAll(keepUnsentSales: Boolean = false) {
        thread {
            val db = DalnovikAppDatabase.getInstance(context)
            val unsent = if (keepUnsentSales) OfflineSalesStore(db).pendingSales() else emptyList()
            db.clearAllTables()
            unsent.forEach { (clientUid, sale) -> OfflineSalesStore(db).save(clientUid, sale) }
        }.join()
    }

    fun clearTable(table: String) {
        thread { DalnovikAppDatabase.getInstance(context).openHelper.writableDatabase.execSQL("DELETE FROM `$table`") }.join()
    }
}
