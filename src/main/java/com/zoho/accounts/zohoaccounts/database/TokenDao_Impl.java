/*
 * Room's implementation of TokenDao. Each write runs in its own transaction, reads map one row of
 * IAMOAuthTokens into a TokenTable by column name, and the delete statement is prepared once and
 * shared between calls. Every entry point first asserts it is not inside a suspending transaction.
 */
package com.zoho.accounts.zohoaccounts.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TokenDao_Impl implements TokenDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<TokenTable> __insertionAdapterOfTokenTable;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByZuid;

    public TokenDao_Impl(AppDatabase __db) {
        this.__db = __db;
        // OR REPLACE also drops the user's older token of the same type (unique type, ZUID).
        this.__insertionAdapterOfTokenTable = new EntityInsertionAdapter<TokenTable>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `IAMOAuthTokens` (`ZUID`,`token`,`scopes`,`expiry`,`type`,`apiDomain`,`state`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, TokenTable entity) {
                bindText(statement, 1, entity.zuid);
                bindText(statement, 2, entity.token);
                bindText(statement, 3, entity.scopes);
                // Stored as a plain long; refresh tokens written at sign-in carry -1 here.
                statement.bindLong(4, entity.expiry);
                bindText(statement, 5, entity.type);
                bindText(statement, 6, entity.apiDomain);
                bindText(statement, 7, entity.state);
            }
        };
        this.__preparedStmtOfDeleteByZuid = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM IAMOAuthTokens WHERE ZUID = ?";
            }
        };
    }

    // Text fields of a TokenTable may be null, such as a missing scopes value, and bindString
    // rejects null, so nulls are bound as SQL NULL.
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public void insert(final TokenTable token) {
        __db.assertNotSuspendingTransaction();
        // The insert is wrapped so that setTransactionSuccessful commits it; if the adapter
        // throws, endTransaction rolls the write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTokenTable.insert(token);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public TokenTable getToken(final String zuid, final String type) {
        // Taken from Room's pool with room for two arguments, and released in the finally block
        // after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?", 2);
        _statement.bindString(1, zuid);
        _statement.bindString(2, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // No row for this ZUID and type gives null, which callers such as logout check before
            // use.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final TokenTable _result = new TokenTable();
            // Columns are found by name, so a schema missing one throws instead of reading the
            // wrong column; only the first matching row is read.
            _result.zuid = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID"));
            _result.token = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "token"));
            _result.scopes = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "scopes"));
            _result.expiry = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "expiry"));
            _result.type = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "type"));
            _result.apiDomain = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "apiDomain"));
            _result.state = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "state"));
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByZuid(final String zuid) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and handed back in finally, so it
        // returns to the pool even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByZuid.acquire();
        _stmt.bindString(1, zuid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByZuid.release(_stmt);
        }
    }
}
