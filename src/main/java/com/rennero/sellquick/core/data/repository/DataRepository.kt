package com.rennero.sellquick.core.data.repository

import android.content.Context
import androidx.work.WorkManager
import com.rennero.sellquick.core.DalnovikAppDatabase

/** Saves sync answers into the app database, and holds the app's WorkManager. */
class DataRepository(private val context: Context) {
    val workManager: WorkManager get() = com.rennero.sellquick.core.framework.workers.appWorkManager(context)

    /** Keeps the answer for [tableName] in the sync store table of the database. */
    suspend fun saveResponse(tableName: String, response: String?) {
        val db = DalnovikAppDatabase.getInstance(context).openHelper.writableDatabase
        db.execSQL("CREATE TABLE IF NOT EXISTS sync_responses (tableName TEXT PRIMARY KEY, response TEXT)")
        db.execSQL("INSERT OR REPLACE INTO sync_responses (tableName, response) VALUES (?, ?)", arrayOf(tableName, response))
    }
}
