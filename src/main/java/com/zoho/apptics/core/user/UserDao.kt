/*
 * Reads and writes AppticsUserInfo rows with plain SQL on Room's open helper. Writes map every
 * user field into ContentValues through one private put extension. Each lookup goes through
 * queryOne, which binds string arguments, reads only the first row through read, and returns null
 * when no row matches. UserDaoQuery clears the current flag on every row at once.
 */
package com.zoho.apptics.core.user

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.google.android.gms.internal.mlkit_vision_barcode.p7_2
import com.zoho.apptics.core.AppticsDB
import java.util.concurrent.Callable

/** The AppticsUserInfo table: the users signed in on this device, one of them current. Blocking calls. */
open class UserDao(db: AppticsDB) {
    @JvmField
    val database: RoomDatabase = db

    fun insertUser(info: AppticsUserInfo): Int {
        val values = android.content.ContentValues().apply { put(info) }
        return database.openHelper.writableDatabase.insert("AppticsUserInfo", 0, values).toInt()
    }

    fun updateUser(info: AppticsUserInfo) {
        val values = android.content.ContentValues().apply { put(info) }
        // The row is matched by rowId and every column is rewritten. Change fields on an info read
        // from the table, or unchanged fields are overwritten too.
        database.openHelper.writableDatabase.update("AppticsUserInfo", 0, values, "rowId = ?", arrayOf(info.rowId))
    }

    /**
     * LIMIT 1 yields one row even if several are flagged current; with no ORDER BY, SQLite picks
     * which.
     */
    fun getCurrentUser() = queryOne("SELECT * FROM AppticsUserInfo WHERE isCurrent = 1 LIMIT 1")

    fun getUserWithAppticsId(appticsId: String) = queryOne("SELECT * FROM AppticsUserInfo WHERE appticsId = ?", appticsId)

    fun getUserWithId(id: String, orgId: String) = queryOne("SELECT * FROM AppticsUserInfo WHERE userId = ? AND orgId = ?", id, orgId)

    fun getUserWithRowId(rowId: Int) = queryOne("SELECT * FROM AppticsUserInfo WHERE rowId = ?", rowId.toString())

    fun getUser(userId: String, appVersionId: String) =
        queryOne("SELECT * FROM AppticsUserInfo WHERE userId = ? AND appVersionId = ?", userId, appVersionId)

    /**
     * Each arg is bound at placeholder index + 1, so the args must come in the order of the ?
     * marks in sql.
     */
    private fun queryOne(sql: String, vararg args: String): AppticsUserInfo? {
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { index, arg -> query.bindString(index + 1, arg) }
        val cursor = p7_2.g(database, query, false)
        // The cursor is closed and the query released in finally, including when read throws on a
        // missing column.
        try {
            return if (cursor.moveToFirst()) read(cursor) else null
        } finally {
            cursor.close()
            query.release()
        }
    }

    private fun read(cursor: Cursor): AppticsUserInfo {
        // Columns are found by name, so SELECT * column order does not matter;
        // getColumnIndexOrThrow throws if a column is absent.
        fun text(name: String) = cursor.getString(cursor.getColumnIndexOrThrow(name))
        // SQLite keeps booleans as integers, so any nonzero value reads as true.
        fun flag(name: String) = cursor.getInt(cursor.getColumnIndexOrThrow(name)) != 0
        return AppticsUserInfo(text("userId"), text("appVersionId"), flag("isCurrent")).apply {
            rowId = cursor.getInt(cursor.getColumnIndexOrThrow("rowId"))
            userIdObtainedFromOldSdk = flag("userIdObtainedFromOldSdk")
            orgName = text("orgName")
            appticsId = text("appticsId")
            orgId = text("orgId")
            deviceId = text("deviceId")
            orgTrackingEnabled = flag("orgTrackingEnabled")
        }
    }

    /**
     * rowId is never put, so insert lets the table assign it and update leaves it unchanged;
     * Booleans are stored by SQLite as 1 or 0.
     */
    private fun android.content.ContentValues.put(info: AppticsUserInfo) {
        put("userId", info.userId)
        put("appVersionId", info.appVersionId)
        put("isCurrent", info.isCurrent)
        put("userIdObtainedFromOldSdk", info.userIdObtainedFromOldSdk)
        put("orgName", info.orgName)
        put("appticsId", info.appticsId)
        put("orgId", info.orgId)
        put("deviceId", info.deviceId)
        put("orgTrackingEnabled", info.orgTrackingEnabled)
    }
}

/** A statement on the user table, run in a transaction; [operation] 0 (the only one) makes no user current. */
class UserDaoQuery(private val dao: UserDao, private val operation: Int) : Callable<Unit> {
    /**
     * There is no WHERE, so every row loses the flag, and getCurrentUser returns null until a row
     * is marked current again.
     */
    override fun call() {
        dao.database.openHelper.writableDatabase.execSQL("UPDATE AppticsUserInfo SET isCurrent = 0")
    }
}
