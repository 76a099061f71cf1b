package com.rennero.sellquick.core.data.repository

import android.content.Context
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.work.WorkManager
import com.fasterxml.jackson.databind.ObjectMapper
import com.rennero.sellquick.core.DalnovikAppDatabase

/** Saves sync answers into the app database, and holds the app's WorkManager. */
class DataRepository(private val context: Context) {
    val workManager: WorkManager get() = com.rennero.sellquick.core.framework.workers.appWorkManager(context)

    private val db get() = DalnovikAppDatabase.getInstance(context)

    /**
     * Saves the back end's answer for [tableName] (`{"<collection>":[rows]}`) into that table in one
     * transaction: each row is written (updating the row of its key, else added) with the fields the table has columns for.
     */
    suspend fun saveResponse(tableName: String, response: String?) {
        val json = ObjectMapper()
        val answer = json.readValue(response ?: return, Map::class.java)
        val rows = answer.values.filterIsInstance<List<*>>().firstOrNull().orEmpty().filterIsInstance<Map<*, *>>()
        val info = db.openHelper.readableDatabase.query("PRAGMA table_info(`$tableName`)").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("name")) to (c.getInt(c.getColumnIndexOrThrow("pk")) > 0) else null }.toList()
        }
        val columns = info.map { it.first }.toSet()
        val keys = info.filter { it.second }.map { it.first }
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
                // A stored row is updated in place: a replace deletes it first, and with it the rows that refer to it (an order's lines).
                val updated = keys.isNotEmpty() && keys.all { it in values } && db.openHelper.writableDatabase.compileStatement(
                    "UPDATE `$tableName` SET ${values.keys.joinToString { "`$it` = ?" }} WHERE ${keys.joinToString(" AND ") { "`$it` = ?" }}"
                ).use { SimpleSQLiteQuery.bind(it, (args + keys.map { key -> args[values.keys.indexOf(key)] }).toTypedArray()); it.executeUpdateDelete() } > 0
                if (!updated) db.openHelper.writableDatabase.execSQL(
                    "INSERT OR REPLACE INTO `$tableName` (${values.keys.joinToString { "`$it`" }}) VALUES (${values.keys.joinToString { "?" }})",
                    args.toTypedArray()
                )
            }
        }
    }

    /** Empties [tableName] (a full sync fills it again). */
    suspend fun clearTable(tableName: String) = db.openHelper.writableDatabase.execSQL("DELETE FROM `$tableName`")
}
