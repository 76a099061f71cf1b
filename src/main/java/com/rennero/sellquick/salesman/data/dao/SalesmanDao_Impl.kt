/*
 * Implements SalesmanDao over the Salesman table. Writes go through a reusable insert adapter and
 * a shared delete statement, each in its own transaction. Reads build a RoomSQLiteQuery and hand
 * it to one of two private helpers: scalar for single-number queries and list for row queries.
 * Both helpers close the cursor and release the query, so each acquired query must be passed to
 * exactly one helper. Every method first asserts that it is not inside a suspending transaction,
 * so callers use it as blocking code.
 */
package com.rennero.sellquick.salesman.data.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.rennero.sellquick.core.DalnovikAppDatabase_Impl
import com.rennero.sellquick.salesman.domain.model.Salesman

/** Room DAO over the Salesman table. */
@Suppress("LocalVariableName")
public class SalesmanDao_Impl(
    __db: DalnovikAppDatabase_Impl,
) : SalesmanDao {
    private val __db: RoomDatabase = __db

    /**
     * INSERT OR REPLACE means a row that clashes with an existing key overwrites the old row
     * instead of failing the insert.
     */
    private val __insertAdapterOfSalesman = object : EntityInsertionAdapter<Salesman>(__db) {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Salesman` (`userId`,`repName`,`repCommision`,`email`,`version`,`syncTime`,`status`,`companyId`,`commissionType`,`syncTS`,`locationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        // The bind indexes 1 to 11 follow the column order in createQuery, so a column added or
        // moved must change both together.
        protected override fun bind(statement: SupportSQLiteStatement, entity: Salesman) {
            statement.bindLong(1, entity.userId)
            statement.bindString(2, entity.repName)
            statement.bindDouble(3, entity.repCommision)
            statement.bindString(4, entity.email)
            statement.bindString(5, entity.version)
            statement.bindString(6, entity.syncTime)
            statement.bindString(7, entity.status)
            statement.bindLong(8, entity.companyId)
            statement.bindString(9, entity.commissionType)
            statement.bindLong(10, entity.syncTS)
            statement.bindLong(11, entity.locationId)
        }
    }

    /**
     * One compiled DELETE is shared and reused: each use must pair acquire with release.
     */
    private val __preparedStmtOfDeleteAllSalesman = object : SharedSQLiteStatement(__db) {
        public override fun createQuery(): String = "DELETE FROM Salesman"
    }

    override fun insertSalesman(salesman: Salesman) {
        __db.assertNotSuspendingTransaction()
        // A failed insert throws before setTransactionSuccessful, so endTransaction rolls it back.
        __db.beginTransaction()
        try {
            __insertAdapterOfSalesman.insert(salesman)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun deleteAllSalesman() {
        __db.assertNotSuspendingTransaction()
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the pool even when beginTransaction or the delete throws.
        val _stmt = __preparedStmtOfDeleteAllSalesman.acquire()
        try {
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteAllSalesman.release(_stmt)
        }
    }

    /**
     * The second argument of acquire is the number of ? placeholders: 0 here, 1 in the by-id
     * queries and 2 in the search.
     */
    override fun getAll(): List<Salesman> = list(acquire("SELECT * FROM Salesman", 0))

    override fun getById(id: Long): Salesman? =
        list(acquire("SELECT * FROM Salesman WHERE userId = ?", 1).apply { bindLong(1, id) }).firstOrNull()

    /**
     * The status must equal the lowercase 'active' exactly, so an unknown id and an inactive
     * salesman both give null.
     */
    override fun getActiveSalesmanById(id: Long): Salesman? =
        list(acquire("SELECT * FROM Salesman WHERE userId = ? AND status = 'active'", 1).apply { bindLong(1, id) }).firstOrNull()

    override fun getCount(): Int = scalar(acquire("SELECT COUNT(*) FROM Salesman", 0))

    /**
     * EXISTS yields 0 or 1, and scalar gives 0 when there is no row, so an empty table gives
     * false.
     */
    override fun hasData(): Boolean = scalar(acquire("SELECT EXISTS(SELECT 1 FROM Salesman)", 0)) != 0

    override fun getLimitedList(): List<Salesman> =
        list(acquire("SELECT * FROM Salesman WHERE status = 'active' ORDER BY repName LIMIT 50", 0))

    /**
     * The term is bound twice because each LIKE has its own placeholder. For example, "ann"
     * matches both "Joanna" and "ann@x". An empty term matches every active row.
     */
    override fun searchByNameOrEmail(searchTerm: String): List<Salesman> = list(
        acquire("SELECT * FROM Salesman WHERE status = 'active' AND (repName LIKE '%' || ? || '%' OR email LIKE '%' || ? || '%') ORDER BY repName", 2)
            .apply { bindString(1, searchTerm); bindString(2, searchTerm) },
    )

    /**
     * Reads column 0 of the first row as an Int, or gives 0 when the query returns no row.
     */
    private fun scalar(_statement: RoomSQLiteQuery): Int {
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
        } finally {
            // Runs on both success and exception, so a thrown read never leaks the cursor or the
            // pooled query.
            _cursor.close()
            _statement.release()
        }
    }

    private fun list(_statement: RoomSQLiteQuery): List<Salesman> {
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Columns are looked up by name once, so the column order of SELECT * does not matter.
            // A missing column throws before any row is read.
            val _cursorIndexOfUserId = getColumnIndexOrThrow(_cursor, "userId")
            val _cursorIndexOfRepName = getColumnIndexOrThrow(_cursor, "repName")
            val _cursorIndexOfRepCommision = getColumnIndexOrThrow(_cursor, "repCommision")
            val _cursorIndexOfEmail = getColumnIndexOrThrow(_cursor, "email")
            val _cursorIndexOfVersion = getColumnIndexOrThrow(_cursor, "version")
            val _cursorIndexOfSyncTime = getColumnIndexOrThrow(_cursor, "syncTime")
            val _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfCompanyId = getColumnIndexOrThrow(_cursor, "companyId")
            val _cursorIndexOfCommissionType = getColumnIndexOrThrow(_cursor, "commissionType")
            val _cursorIndexOfSyncTS = getColumnIndexOrThrow(_cursor, "syncTS")
            val _cursorIndexOfLocationId = getColumnIndexOrThrow(_cursor, "locationId")
            val _result = ArrayList<Salesman>(_cursor.count)
            while (_cursor.moveToNext()) {
                // The arguments are positional and must follow the parameter order of the Salesman
                // constructor.
                _result.add(
                    Salesman(
                        _cursor.getLong(_cursorIndexOfUserId), _cursor.getString(_cursorIndexOfRepName),
                        _cursor.getDouble(_cursorIndexOfRepCommision), _cursor.getString(_cursorIndexOfEmail),
                        _cursor.getString(_cursorIndexOfVersion), _cursor.getString(_cursorIndexOfSyncTime),
                        _cursor.getString(_cursorIndexOfStatus), _cursor.getLong(_cursorIndexOfCompanyId),
                        _cursor.getString(_cursorIndexOfCommissionType), _cursor.getLong(_cursorIndexOfSyncTS),
                        _cursor.getLong(_cursorIndexOfLocationId),
                    ),
                )
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
}
