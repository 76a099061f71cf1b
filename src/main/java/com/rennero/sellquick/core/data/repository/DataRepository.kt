package com.rennero.sellquick.core.data.repository

import android.content.Context
import androidx.work.WorkManager
import com.fasterxml.jackson.databind.ObjectMapper
import com.rennero.sellquick.core.DalnovikAppDatabase

/** Saves sync answers into the app database, and holds the app's WorkManager. */
class DataRepository(private val context: Context) {
    val workManager: WorkManager get() = com.rennero.sellquick.core.framework.workers.appWorkManager(context)

    private val db get() = DalnovikAppDatabase.getInstance(context)

    /**
     * Saves the back end's answer for [tableName] (`{"<collection>":[rows]}`) into that table in one
     * transaction: each row is written (replacing the row of its key) with the fields the table has columns for.
     */
    suspend fun saveResponse(tableName: String, response: String?) {
        val json = ObjectMapper()
        val answer = json.readValue(response ?: return, Map::class.java)
        val rows = answer.values.filterIsInstance<List<*>>().firstOrNull().orEmpty().filterIsInstance<Map<*, *>>()
        val columns = db.openHelper.readableDatabase.query("PRAGMA table_info(`$tableName`)").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("name")) else null }.toSet()
        }
        db.runInTransaction {
            for (row in rows) {
                val values = row.filterKeys { it in columns }
                if (values.isEmpty()) continue
                val args = values.values.map {
                    when (it) {
                        is Boolean -> if (it) 1 else 0
                        is Map<*, *>, is List<*> -> json.writeValueAsString(it)
                        else -> it
                    }
                }
                db.openHelper.writableDatabase.execSQL(
                    "INSERT OR REPLACE INTO `$tableName` (${values.keys.joinToString { "`$it`" }}) VALUES (${values.keys.joinToString { "?" }})",
                    args.toTypedArray()
                )
            }
        }
    }

    /** Empties [tableName] (a full sync fills it again). */
    suspend fun clearTable(tableName: String) = db.openHelper.writableDatabase.execSQL("DELETE FROM `$tableName`")
}
