/*
 * Implements the Room database behind the four DAOs, with tables for app users, OAuth tokens, a
 * per-user MICS payload cache and token refresh times. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops, opens and validates the schema at version 16, then hands it to the
 * configured SQLite open helper factory. On open, foreign keys are switched on and the
 * invalidation tracker is attached before user callbacks run. Each DAO is built lazily, once per
 * database, and then shared. clearAllTables empties all four tables in one transaction, then
 * checkpoints and may vacuum.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.recyclerview.widget.j_2;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;

import j2.a_2;
import j2.d_2;
import j2.e_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k2.b_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {

    // Volatile so that the unlocked read in each getter sees a fully built DAO published by
    // another thread. Each field stays null until its getter is first called.
    public volatile UserDao_Impl userDao;
    public volatile TokenDao_Impl tokenDao;
    public volatile MicsCacheDao_Impl micsCacheDao;
    public volatile TokenRefreshDao_Impl tokenRefreshDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(
            final DatabaseConfiguration config) {
        // Room calls these hooks when the file is created, upgraded or opened, and 16 is the
        // schema version the file is checked against. Of the two hash strings after the delegate,
        // the first is the identity hash, which is also written into room_master_table below.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
            @Override
            public final void createAllTables(final SupportSQLiteDatabase _db) {
                final b_2 db = new b_2(_db);
                // The unique (type, ZUID) index allows each user at most one token row per type,
                // while token itself is the primary key. Rows whose type or ZUID is NULL escape
                // that limit, because SQLite treats NULLs in a unique index as distinct.
                j_2.B(db,
                        "CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL, `INFO_UPDATED_TIME` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `SIGNED_IN` INTEGER NOT NULL, `STATUS` INTEGER NOT NULL, `APP_LOCK_STATUS` TEXT, `MFA_WITH_BIOMETRIC_CONFIGURED` INTEGER NOT NULL, `MFA_SETUP_COMPLETED` INTEGER NOT NULL, `LOCALE` TEXT, `GENDER` TEXT, `FIRST_NAME` TEXT, `LAST_NAME` TEXT, `TIME_ZONE` TEXT, `PROFILE_UPDATED_TIME` TEXT, `LOCATION_META` TEXT, PRIMARY KEY(`ZUID`))",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)",
                        "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, `apiDomain` TEXT DEFAULT '', `state` TEXT DEFAULT '', PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_type_ZUID` ON `IAMOAuthTokens` (`type`, `ZUID`)");
                // TokenRefreshInfo's composite key keeps one row per user and reason. The
                // room_master_table row with id 42 holds the identity hash that RoomOpenHelper
                // compares on open, to detect a schema built by different entity code.
                j_2.B(db,
                        "CREATE TABLE IF NOT EXISTS `MICSCache` (`ZUID` TEXT NOT NULL, `PAYLOAD_DATA` TEXT NOT NULL, `EXPIRY` INTEGER NOT NULL, PRIMARY KEY(`ZUID`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                        "CREATE TABLE IF NOT EXISTS `TokenRefreshInfo` (`ZUID` TEXT NOT NULL, `tokenRefreshReason` TEXT NOT NULL, `lastTokenRefreshTime` INTEGER NOT NULL, PRIMARY KEY(`ZUID`, `tokenRefreshReason`))",
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f596ed2e9d401a42cf2fd727243ddf24')");
            }

            @Override
            public final void dropAllTables(final SupportSQLiteDatabase _db) {
                final b_2 db = new b_2(_db);
                // Room calls this when it recreates the schema destructively, so every table
                // created above must also be dropped here.
                j_2.B(db, "DROP TABLE IF EXISTS `APPUSER`", "DROP TABLE IF EXISTS `IAMOAuthTokens`",
                        "DROP TABLE IF EXISTS `MICSCache`", "DROP TABLE IF EXISTS `TokenRefreshInfo`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // only checks the callback for null
                        _callback.getClass();
                    }
                }
            }

            @Override
            public final void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // Runs when the database file is first created, after createAllTables has
                        // built the schema.
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(final SupportSQLiteDatabase db) {
                mDatabase = db;
                // SQLite leaves foreign key enforcement off for each new connection by default.
                // Without this line, the references from IAMOAuthTokens and MICSCache to
                // APPUSER.ZUID would go unchecked.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Done before the user onOpen callbacks, so the tracker is in place when they run.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(final SupportSQLiteDatabase db) {
                p7_2.a(new b_2(db));
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(
                    final SupportSQLiteDatabase _db) {
                // Builds the expected shape of each table and compares it with the one found in
                // the file, table by table. The first table that differs stops the check and is
                // named in the failure.
                final b_2 db = new b_2(_db);
                // Sized 21: the twenty puts below plus LOCATION_META, added through j_2.s, match
                // the 21 columns in the APPUSER CREATE statement.
                final HashMap<String, a_2> _columnsAPPUSER = new HashMap<String, a_2>(21);
                // In each column entry, the third argument follows the column's place in the
                // PRIMARY KEY clause and the boolean follows NOT NULL. So ZUID gives 1 and true,
                // EMAIL gives 0 and false, and a NOT NULL INTEGER column like ONEAUTHLOGGEDIN
                // gives 0 and true.
                _columnsAPPUSER.put("ZUID", new a_2("ZUID", "TEXT", 1, null, 1, true));
                _columnsAPPUSER.put("EMAIL", new a_2("EMAIL", "TEXT", 0, null, 1, false));
                _columnsAPPUSER.put("DISPLAYNAME", new a_2("DISPLAYNAME", "TEXT", 0, null, 1, false));
                _columnsAPPUSER.put("ONEAUTHLOGGEDIN", new a_2("ONEAUTHLOGGEDIN", "INTEGER", 0, null, 1, true));
                _columnsAPPUSER.put("LOCATION", new a_2("LOCATION", "TEXT", 0, null, 1, false));
                _columnsAPPUSER.put("ENHANCED_VERSION", new a_2("ENHANCED_VERSION", "INTEGER", 0, null, 1, true));
                _columnsAPPUSER.put("INFO_UPDATED_TIME", new a_2("INFO_UPDATED_TIME", "TEXT", 0, null, 1, false));
                _columnsAPPUSER.put("CURR_SCOPES", new a_2("CURR_SCOPES", "TEXT", 0, null, 1, false));
                _columnsAPPUSER.put("BASE_URL", new a_2("BASE_URL", "TEXT", 0, null, 1, false));
                _columnsAPPUSER.put("SIGNED_IN", new a_2("SIGNED_IN", "INTEGER", 0, null, 1, true));
                _columnsAPPUSER.put("STATUS", new a_2("STATUS", "INTEGER", 0, null, 1, true));
                _columnsAPPUSER.put("APP_LOCK_STATUS", new a_2("APP_LOCK_STATUS", "TEXT", 0, null, 1, false));
                _columnsAPPUSER.put("MFA_WITH_BIOMETRIC_CONFIGURED", new a_2("MFA_WITH_BIOMETRIC_CONFIGURED", "INTEGER", 0, null, 1, true));
                _columnsAPPUSER.put("MFA_SETUP_COMPLETED", new a_2("MFA_SETUP_COMPLETED", "INTEGER", 0, null, 1, true));
                _columnsAPPUSER.put("LOCALE", new a_2("LOCALE", "TEXT", 0, null, 1, false));
                _columnsAPPUSER.put("GENDER", new a_2("GENDER", "TEXT", 0, null, 1, false));
                _columnsAPPUSER.put("FIRST_NAME", new a_2("FIRST_NAME", "TEXT", 0, null, 1, false));
                _columnsAPPUSER.put("LAST_NAME", new a_2("LAST_NAME", "TEXT", 0, null, 1, false));
                _columnsAPPUSER.put("TIME_ZONE", new a_2("TIME_ZONE", "TEXT", 0, null, 1, false));
                _columnsAPPUSER.put("PROFILE_UPDATED_TIME", new a_2("PROFILE_UPDATED_TIME", "TEXT", 0, null, 1, false));
                // j_2.s puts the last column and yields the foreign key set; j_2.t adds a foreign key and yields the index set
                final HashSet _foreignKeysAPPUSER = j_2.s(_columnsAPPUSER, "LOCATION_META", new a_2("LOCATION_META", "TEXT", 0, null, 1, false), 0);
                // One entry, lining up with the single CREATE UNIQUE INDEX on (EMAIL, ZUID). The
                // leading true pairs with UNIQUE, and the column order and both ASC orders must
                // agree with that statement.
                final HashSet _indicesAPPUSER = new HashSet<>(1);
                _indicesAPPUSER.add(new d_2(true, Arrays.asList(new String[]{"EMAIL", "ZUID"}), Arrays.asList(new String[]{"ASC", "ASC"}),
                        "index_APPUSER_EMAIL_ZUID"));
                final e_2 _infoAPPUSER = new e_2("APPUSER", _columnsAPPUSER, _foreignKeysAPPUSER, _indicesAPPUSER);
                final e_2 _existingAPPUSER = com.zoho.apptics.core.d_2.W(db, "APPUSER");
                // Any difference in columns, foreign keys or indices fails validation with a
                // message carrying both the expected and the found description. Tables after this
                // one are then not checked.
                if (!_infoAPPUSER.equals(_existingAPPUSER)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            j_2.l("APPUSER(com.zoho.accounts.zohoaccounts.UserTable).\n Expected:\n", _infoAPPUSER, "\n Found:\n", _existingAPPUSER));
                }
                // Unlike APPUSER, ZUID here is nullable (0, false) and token is the key. apiDomain
                // and state carry the '' default from their DEFAULT '' clauses.
                final HashMap<String, a_2> _columnsIAMOAuthTokens = new HashMap<String, a_2>(7);
                _columnsIAMOAuthTokens.put("ZUID", new a_2("ZUID", "TEXT", 0, null, 1, false));
                _columnsIAMOAuthTokens.put("token", new a_2("token", "TEXT", 1, null, 1, true));
                _columnsIAMOAuthTokens.put("scopes", new a_2("scopes", "TEXT", 0, null, 1, false));
                _columnsIAMOAuthTokens.put("expiry", new a_2("expiry", "INTEGER", 0, null, 1, true));
                _columnsIAMOAuthTokens.put("type", new a_2("type", "TEXT", 0, null, 1, false));
                _columnsIAMOAuthTokens.put("apiDomain", new a_2("apiDomain", "TEXT", 0, "''", 1, false));
                final HashSet _foreignKeysIAMOAuthTokens = j_2.s(_columnsIAMOAuthTokens, "state", new a_2("state", "TEXT", 0, "''", 1, false), 1);
                // The NO ACTION rules and the ZUID-to-ZUID column lists mirror the REFERENCES
                // clause. The trailing 1 lines up with the one unique index added below, and the 1
                // passed to j_2.s above with this single foreign key.
                final HashSet _indicesIAMOAuthTokens = j_2.t(_foreignKeysIAMOAuthTokens,
                        new j2.b_2("APPUSER", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"ZUID"}),
                        Arrays.asList(new String[]{"ZUID"})), 1);
                _indicesIAMOAuthTokens.add(new d_2(true, Arrays.asList(new String[]{"type", "ZUID"}), Arrays.asList(new String[]{"ASC", "ASC"}),
                        "index_IAMOAuthTokens_type_ZUID"));
                final e_2 _infoIAMOAuthTokens = new e_2("IAMOAuthTokens", _columnsIAMOAuthTokens, _foreignKeysIAMOAuthTokens, _indicesIAMOAuthTokens);
                final e_2 _existingIAMOAuthTokens = com.zoho.apptics.core.d_2.W(db, "IAMOAuthTokens");
                if (!_infoIAMOAuthTokens.equals(_existingIAMOAuthTokens)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            j_2.l("IAMOAuthTokens(com.zoho.accounts.zohoaccounts.database.TokenTable).\n Expected:\n", _infoIAMOAuthTokens,
                            "\n Found:\n", _existingIAMOAuthTokens));
                }
                final HashMap<String, a_2> _columnsMICSCache = new HashMap<String, a_2>(3);
                _columnsMICSCache.put("ZUID", new a_2("ZUID", "TEXT", 1, null, 1, true));
                _columnsMICSCache.put("PAYLOAD_DATA", new a_2("PAYLOAD_DATA", "TEXT", 0, null, 1, true));
                final HashSet _foreignKeysMICSCache = j_2.s(_columnsMICSCache, "EXPIRY", new a_2("EXPIRY", "INTEGER", 0, null, 1, true), 1);
                // MICSCache has one foreign key to APPUSER (the 1 passed to j_2.s) and no indices
                // (the 0 here), matching its CREATE statement.
                final HashSet _indicesMICSCache = j_2.t(_foreignKeysMICSCache,
                        new j2.b_2("APPUSER", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"ZUID"}),
                        Arrays.asList(new String[]{"ZUID"})), 0);
                final e_2 _infoMICSCache = new e_2("MICSCache", _columnsMICSCache, _foreignKeysMICSCache, _indicesMICSCache);
                final e_2 _existingMICSCache = com.zoho.apptics.core.d_2.W(db, "MICSCache");
                if (!_infoMICSCache.equals(_existingMICSCache)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            j_2.l("MICSCache(com.zoho.accounts.zohoaccounts.database.MicsTable).\n Expected:\n", _infoMICSCache,
                            "\n Found:\n", _existingMICSCache));
                }
                final HashMap<String, a_2> _columnsTokenRefreshInfo = new HashMap<String, a_2>(3);
                _columnsTokenRefreshInfo.put("ZUID", new a_2("ZUID", "TEXT", 1, null, 1, true));
                // The key positions 1 and 2 mirror PRIMARY KEY(`ZUID`, `tokenRefreshReason`).
                _columnsTokenRefreshInfo.put("tokenRefreshReason", new a_2("tokenRefreshReason", "TEXT", 2, null, 1, true));
                final HashSet _foreignKeysTokenRefreshInfo = j_2.s(_columnsTokenRefreshInfo, "lastTokenRefreshTime",
                        new a_2("lastTokenRefreshTime", "INTEGER", 0, null, 1, true), 0);
                // No indices and, per the 0 passed to j_2.s, no foreign keys. TokenRefreshInfo
                // rows are therefore not tied to an APPUSER row and can exist for a ZUID that has
                // none.
                final HashSet _indicesTokenRefreshInfo = new HashSet<>(0);
                final e_2 _infoTokenRefreshInfo = new e_2("TokenRefreshInfo", _columnsTokenRefreshInfo, _foreignKeysTokenRefreshInfo, _indicesTokenRefreshInfo);
                final e_2 _existingTokenRefreshInfo = com.zoho.apptics.core.d_2.W(db, "TokenRefreshInfo");
                if (!_infoTokenRefreshInfo.equals(_existingTokenRefreshInfo)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            j_2.l("TokenRefreshInfo(com.zoho.accounts.zohoaccounts.TokenRefreshInfo).\n Expected:\n", _infoTokenRefreshInfo,
                            "\n Found:\n", _existingTokenRefreshInfo));
                }
                // Reached only when all four tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f596ed2e9d401a42cf2fd727243ddf24", "db1995a5a64cc2d9875c807f0cbb4fab");
        // Wraps the Room callback into the SQLite helper configuration, using config.name as the
        // database file name. A null name gives an in-memory database; the factory taken from the
        // Room configuration builds the helper itself.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqCfgBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqCfgBuilder.name(config.name);
        _sqCfgBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _factoryConfig = _sqCfgBuilder.build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_factoryConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so the tracker watches only the four named
        // tables. A table left out of this list gets no change notifications.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "APPUSER","IAMOAuthTokens","MICSCache","TokenRefreshInfo");
    }

    @Override
    public final void clearAllTables() {
        // The deletes, checkpoint and VACUUM below are all blocking disk work, so calling this on
        // the main thread is refused.
        super.assertNotMainThread();
        final b_2 _db = new b_2(super.getOpenHelper().getWritableDatabase());
        try {
            super.beginTransaction();
            // Deferring foreign key checks to commit lets rows go in any order inside this
            // transaction. Even so, the two child tables are cleared before APPUSER.
            _db.j("PRAGMA defer_foreign_keys = TRUE");
            _db.j("DELETE FROM `IAMOAuthTokens`");
            _db.j("DELETE FROM `MICSCache`");
            _db.j("DELETE FROM `APPUSER`");
            _db.j("DELETE FROM `TokenRefreshInfo`");
            // If any delete throws, this line is skipped and endTransaction rolls back, leaving
            // every table as it was.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.z0("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.L0()) {
                _db.j("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the four DAOs maps to an empty list, so none of them needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserDao.class, Collections.emptyList());
        _typeConvertersMap.put(TokenDao.class, Collections.emptyList());
        _typeConvertersMap.put(MicsCacheDao.class, Collections.emptyList());
        _typeConvertersMap.put(TokenRefreshDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Empty: this database declares no auto-migration specs.
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(
            final Map autoMigrationSpecs) {
        // A zero-length array, so Room receives no automatic migrations for this schema.
        return Arrays.asList(new i2.a_2[0]);
    }

    // Double-checked locking. After first use, the unlocked volatile read returns the shared DAO.
    // On first use, the re-check under the lock stops two racing callers from each building an
    // instance.
    @Override
    public final UserDao getUserDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized (this) {
                if(userDao == null) {
                    userDao = new UserDao_Impl(this);
                }
                return userDao;
            }
        }
    }

    // Same lazy, locked single creation as getUserDao, for the token DAO.
    @Override
    public final TokenDao getTokenDao() {
        if (tokenDao != null) {
            return tokenDao;
        } else {
            synchronized (this) {
                if(tokenDao == null) {
                    tokenDao = new TokenDao_Impl(this);
                }
                return tokenDao;
            }
        }
    }

    // Same lazy, locked single creation as getUserDao, for the MICS cache DAO.
    @Override
    public final MicsCacheDao getMicsCacheDao() {
        if (micsCacheDao != null) {
            return micsCacheDao;
        } else {
            synchronized (this) {
                if(micsCacheDao == null) {
                    micsCacheDao = new MicsCacheDao_Impl(this);
                }
                return micsCacheDao;
            }
        }
    }

    // Same lazy, locked single creation as getUserDao, for the token refresh DAO.
    @Override
    public final TokenRefreshDao getTokenRefreshDao() {
        if (tokenRefreshDao != null) {
            return tokenRefreshDao;
        } else {
            synchronized (this) {
                if(tokenRefreshDao == null) {
                    tokenRefreshDao = new TokenRefreshDao_Impl(this);
                }
                return tokenRefreshDao;
            }
        }
    }
}
