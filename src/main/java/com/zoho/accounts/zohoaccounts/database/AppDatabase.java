/*
 * Declares the Room database's accessors for four DAOs: users, tokens, MICS cache and token
 * refresh records.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase{

    public abstract UserDao getUserDao();
    public abstract TokenDao getTokenDao();
    public abstract MicsCacheDao getMicsCacheDao();
    public abstract TokenRefreshDao getTokenRefreshDao();

}
