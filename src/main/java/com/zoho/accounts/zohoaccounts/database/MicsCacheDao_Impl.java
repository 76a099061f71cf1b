/*
 * Writes and deletes MICSCache rows, keyed by ZUID, through the database passed to the
 * constructor. The constructor prepares an insertion adapter that binds a MicsTable's three
 * fields, plus a shared delete statement. insert and deleteByZuid each run their statement inside
 * a database transaction.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MicsCacheDao_Impl implements MicsCacheDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter __insertAdapterOfMicsTable;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByZuid;

    public MicsCacheDao_Impl(final AppDatabase __db) {
        this.__db = __db;
        // Binds zuid, payloadData and expiry to positions 1 to 3, in the column order of
        // createQuery. A null field is bound as NULL, which SQLite rejects for the NOT NULL ZUID
        // and PAYLOAD_DATA columns.
        this.__insertAdapterOfMicsTable = new EntityInsertionAdapter(__db) {
            @Override
            public final void bind(
                    final SupportSQLiteStatement statement, final Object entity) {
                final MicsTable table = (MicsTable) entity;
                if (table.zuid == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, table.zuid);
                }
                if (table.payloadData == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, table.payloadData);
                }
                statement.bindLong(3, table.expiry);
            }

            @Override
            public final String createQuery() {
                // OR REPLACE means a second insert for the same ZUID overwrites the earlier
                // payload and expiry, so the table keeps at most one row per user.
                return "INSERT OR REPLACE INTO `MICSCache` (`ZUID`,`PAYLOAD_DATA`,`EXPIRY`) VALUES (?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteByZuid = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                // SQLite matches table names regardless of case, so MICSCACHE names the MICSCache
                // table.
                final String _query = "DELETE FROM MICSCACHE WHERE ZUID = ?";
                return _query;
            }
        };
    }

    @Override
    public final void insert(final MicsTable micsTable) {
        this.__db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertAdapterOfMicsTable.insert(micsTable);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void deleteByZuid(final String zuid) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is reused across calls and must be released in the finally block,
        // even when the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByZuid.acquire();
        int _argIndex = 1;
        if (zuid == null) {
            // A null zuid binds NULL, and because ZUID = NULL is never true in SQL, nothing is
            // deleted.
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, zuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            this.__preparedStmtOfDeleteByZuid.release(_stmt);
        }
    }
}
