/*
 * Keeps the database handle for a DAO that declares no operations, so it runs no statements.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;

public final class TokenRefreshDao_Impl implements TokenRefreshDao {
    public final RoomDatabase __db;

    public TokenRefreshDao_Impl(AppDatabase __db) {
        this.__db = __db;
    }
}
