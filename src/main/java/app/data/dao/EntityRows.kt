package app.data.dao

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteProgram

// Column binding and reading shared by the restaurant entities' adapters and query callables.

/** Binds [values] from position [from] on: null, text, 0/1 for booleans, real, or integer. */
internal fun SupportSQLiteProgram.bindAll(values: List<Any?>, from: Int = 1) {
    values.forEachIndexed { i, value ->
        when (value) {
            null -> bindNull(from + i)
            is String -> bindString(from + i, value)
            is Boolean -> bindLong(from + i, if (value) 1L else 0L)
            is Double -> bindDouble(from + i, value)
            is Number -> bindLong(from + i, value.toLong())
            else -> throw IllegalArgumentException("Cannot bind ${value.javaClass}")
        }
    }
}

internal fun insertSql(table: String, columns: List<String>): String =
    "INSERT INTO `$table` (${columns.joinToString(",") { "`$it`" }}) VALUES (${columns.joinToString(",") { "?" }})"

/** Rewrites every column of the row whose first column (the key) matches; the key is bound once more at the end. */
internal fun updateSql(table: String, columns: List<String>): String =
    "UPDATE OR ABORT `$table` SET ${columns.joinToString(",") { "`$it` = ?" }} WHERE `${columns[0]}` = ?"

internal fun Cursor.index(column: String): Int = getColumnIndexOrThrow(this, column)
internal fun Cursor.text(column: String): String = getString(index(column))
internal fun Cursor.textOrNull(column: String): String? = index(column).let { if (isNull(it)) null else getString(it) }
internal fun Cursor.long(column: String): Long = getLong(index(column))
internal fun Cursor.longOrNull(column: String): Long? = index(column).let { if (isNull(it)) null else getLong(it) }
internal fun Cursor.int(column: String): Int = getInt(index(column))
internal fun Cursor.intOrNull(column: String): Int? = index(column).let { if (isNull(it)) null else getInt(it) }
internal fun Cursor.real(column: String): Double = getDouble(index(column))
internal fun Cursor.realOrNull(column: String): Double? = index(column).let { if (isNull(it)) null else getDouble(it) }
internal fun Cursor.flag(column: String): Boolean = getInt(index(column)) != 0

/** Reads every row with [read], then closes the cursor and releases the query. */
internal fun <T> androidx.room.RoomDatabase.readRows(query: androidx.room.RoomSQLiteQuery, read: (Cursor) -> T): List<T> {
    val cursor = androidx.room.util.query(this, query, false, null)
    try {
        val rows = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) rows.add(read(cursor))
        return rows
    } finally {
        cursor.close()
        query.release()
    }
}
