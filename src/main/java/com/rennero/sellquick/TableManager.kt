package com.rennero.sellquick

import android.content.Context
import com.rennero.sellquick.core.DalnovikAppDatabase
import kotlin.concurrent.thread

/** Empties the app's tables; the work runs off the calling thread (Room refuses the main thread) and is waited for. */
class TableManager(private val context: Context) {
    fun clearAll() {
        thread { DalnovikAppDatabase.getInstance(context).clearAllTables() }.join()
    }

    fun clearTable(table: String) {
        thread { DalnovikAppDatabase.getInstance(context).openHelper.writableDatabase.execSQL("DELETE FROM `$table`") }.join()
    }
}
