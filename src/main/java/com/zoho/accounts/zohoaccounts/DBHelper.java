package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;

import com.zoho.accounts.zohoaccounts.database.AppDatabase;

import i2.a_2;
import k2.b_2;

/**
 * Opens the sign-in module's database "iam_accounts.db" (AppDatabase, version 16) once per application, with
 * the migrations DBHelper$1 … DBHelper$17 in one chain from version 1, so an older database upgrades.
 * A new one is opened when the running application changes.
 */
public final class DBHelper {
    private static volatile AppDatabase database;
    private static Context owner;

    private DBHelper() {
    }

    public static AppDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (database == null || owner != app) {
            synchronized (DBHelper.class) {
                if (database == null || owner != app) {
                    owner = app;
                    // The app asks for the signed-in user on the main thread.
                    database = Room.databaseBuilder(app, AppDatabase.class, "iam_accounts.db")
                            .addMigrations(new DBHelper$1(1, 2), new DBHelper$2(2, 3), new DBHelper$3(3, 4),
                                    new DBHelper$4(4, 5), new DBHelper$5(5, 6), new DBHelper$6(6, 7), new DBHelper$8(7, 8),
                                    new UserStateColumns(), new DBHelper$13(11, 12), new DBHelper$16(context),
                                    new DBHelper$17(13, 14), new TokenStateAndCaches())
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return database;
    }

    public static boolean tableExists(b_2 db, String tableName) {
        try (Cursor cursor = db.db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new Object[]{tableName})) {
            return cursor.moveToFirst();
        }
    }

    /** 8 to 11: the user's info time, status (existing users stay active) and MFA flags. */
    static final class UserStateColumns extends a_2 {
        UserStateColumns() {
            super(8, 11);
        }

        @Override
        public void a(b_2 db) {
            db.j("ALTER TABLE `APPUSER` ADD COLUMN INFO_UPDATED_TIME TEXT");
            db.j("ALTER TABLE `APPUSER` ADD COLUMN STATUS INTEGER NOT NULL DEFAULT 1");
            db.j("ALTER TABLE `APPUSER` ADD COLUMN MFA_WITH_BIOMETRIC_CONFIGURED INTEGER NOT NULL DEFAULT 0");
            db.j("ALTER TABLE `APPUSER` ADD COLUMN MFA_SETUP_COMPLETED INTEGER NOT NULL DEFAULT 0");
        }
    }

    /** 14 to 16: the token's state, and the MICSCache and TokenRefreshInfo tables. */
    static final class TokenStateAndCaches extends a_2 {
        TokenStateAndCaches() {
            super(14, 16);
        }

        @Override
        public void a(b_2 db) {
            db.j("ALTER TABLE `IAMOAuthTokens` ADD COLUMN `state` TEXT DEFAULT ''");
            db.j("CREATE TABLE IF NOT EXISTS `MICSCache` (`ZUID` TEXT NOT NULL, `PAYLOAD_DATA` TEXT NOT NULL, `EXPIRY` INTEGER NOT NULL, PRIMARY KEY(`ZUID`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            db.j("CREATE TABLE IF NOT EXISTS `TokenRefreshInfo` (`ZUID` TEXT NOT NULL, `tokenRefreshReason` TEXT NOT NULL, `lastTokenRefreshTime` INTEGER NOT NULL, PRIMARY KEY(`ZUID`, `tokenRefreshReason`))");
        }
    }
}
