/*
 * Supplies the Room schema for AppticsDB by hand. SCHEMA creates six tables, and TABLES names the
 * same six for dropping, clearing and change tracking. createOpenHelper joins a RoomOpenHelper
 * delegate to the configured SQLite helper factory, and IDENTITY_HASH marks the schema stored on
 * disk. When the database opens, onOpen hands it to Room's invalidation tracker, and there are no
 * migration steps at version 1.
 */
package com.zoho.apptics.core;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Hand-written Room implementation of {@link AppticsDB}: the schema and its open helper. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppticsDB_Impl extends AppticsDB {
    public static final int VERSION = 1;
    // Evaluates to "apptics-v1". It is written into room_master_table when the tables are created
    // and passed to RoomOpenHelper as both identity hashes to check when the database opens, so
    // changing VERSION also changes the expected hash.
    static final String IDENTITY_HASH = "apptics-v" + VERSION;
    // TABLES must name every table SCHEMA creates. dropAllTables, clearAllTables and the
    // invalidation tracker read only this list, so a missing name would leave that table untouched
    // and unobserved.
    static final String[] TABLES = {"EngagementStats", "AppticsDeviceInfo", "AppticsUserInfo", "CrashStats", "NonFatalStats", "AnrStats"};
    // CrashStats, NonFatalStats and AnrStats share these columns: a device row, a user row, a time
    // and the report as JSON text.
    private static final String REPORT_COLUMNS = "(`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceRowId` INTEGER NOT NULL, "
            + "`userRowId` INTEGER NOT NULL, `happenedAt` INTEGER NOT NULL, `json` TEXT NOT NULL)";
    // Every statement uses IF NOT EXISTS, so running it on a database that already has the table
    // leaves that table and its rows unchanged.
    static final String[] SCHEMA = {
            "CREATE TABLE IF NOT EXISTS `EngagementStats` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, "
                    + "`statsJson` TEXT, `syncFailedCounter` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, "
                    + "`firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `AppticsDeviceInfo` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`uuid` TEXT NOT NULL, `model` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `appVersionName` TEXT NOT NULL, "
                    + "`appVersionCode` TEXT NOT NULL, `serviceProvider` TEXT NOT NULL, `timeZone` TEXT NOT NULL, `ram` TEXT NOT NULL, "
                    + "`rom` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `screenWidth` TEXT NOT NULL, `screenHeight` TEXT NOT NULL, "
                    + "`appticsAppVersionId` TEXT NOT NULL, `appticsAppReleaseVersionId` TEXT NOT NULL, `appticsPlatformId` TEXT NOT NULL, "
                    + "`appticsFrameworkId` TEXT NOT NULL, `appticsAaid` TEXT NOT NULL, `appticsApid` TEXT NOT NULL, "
                    + "`appticsMapId` TEXT NOT NULL, `appticsRsaKey` TEXT NOT NULL, `isDirty` INTEGER NOT NULL, "
                    + "`isAnonDirty` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, `deviceTypeId` INTEGER NOT NULL, "
                    + "`timeZoneId` INTEGER NOT NULL, `modelId` INTEGER NOT NULL, `deviceId` TEXT, `anonymousId` TEXT, "
                    + "`osVersionId` INTEGER NOT NULL, `flagTime` INTEGER NOT NULL, `os` TEXT)",
            "CREATE TABLE IF NOT EXISTS `AppticsUserInfo` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`userId` TEXT NOT NULL, `appVersionId` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, "
                    + "`userIdObtainedFromOldSdk` INTEGER NOT NULL, `orgName` TEXT, `appticsId` TEXT NOT NULL, "
                    + "`orgId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `orgTrackingEnabled` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `CrashStats` " + REPORT_COLUMNS,
            "CREATE TABLE IF NOT EXISTS `NonFatalStats` " + REPORT_COLUMNS,
            "CREATE TABLE IF NOT EXISTS `AnrStats` " + REPORT_COLUMNS,
    };

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        final RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                for (String sql : SCHEMA) {
                    db.execSQL(sql);
                }
                // Room reads the identity hash from this table, so it is created after the data
                // tables in the same create step.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row, even if this
                // step runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Only the six data tables are dropped; room_master_table stays.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The open database is stored in mDatabase for Room's use, and invalidation
                // tracking starts on it here, before any query can watch the tables for changes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            // With one version and no migrations, the pre- and post-migration hooks have no work.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // The check returns a valid result without comparing the tables on disk with
                // SCHEMA.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The SQLite helper comes from the configured factory, under the configured database name,
        // with the Room callback above.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two maps for shadow tables and views are empty, and the tracker watches the six
        // names in TABLES.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All six tables are emptied in one transaction. If a delete throws, endTransaction
            // runs without the success mark and nothing is removed.
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // No column in SCHEMA needs a type converter, so the map is empty.
        return new HashMap<>();
    }
}
