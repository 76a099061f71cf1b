package com.rennero.sellquick.core;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DalnovikAppDatabase_Impl extends DalnovikAppDatabase {

    /** The newest schema version; the migrations registered in DalnovikAppDatabase end here. */
    public static final int VERSION = 41;

    // ---- migrations block: tables and views the migrations create or alter, at their final shape ----
    static final String[] MIGRATION_TABLES = {};

    static final String[] MIGRATION_VIEWS = {};

    static final String[] MIGRATION_SCHEMA = {};

    /** Run after every table (of both blocks) exists. */
    static final String[] MIGRATION_VIEW_SCHEMA = {};
    // ---- end migrations block ----

    // ---- daos block: tables of the DAO entities (names, then DDL) ----
    static final String[] DAO_TABLES = {"item_groups", "attributes", "options", "product_attributes", "Modifiers", "ModifierOptions", "ModifierMapping", "Salesman"};

    static final String[] DAO_SCHEMA = {
            "CREATE TABLE IF NOT EXISTS `item_groups` (`group_id` TEXT NOT NULL, `name` TEXT NOT NULL, `unit` TEXT NOT NULL, `category_id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `status` TEXT NOT NULL COLLATE NOCASE, `has_available_stock` INTEGER NOT NULL DEFAULT 1, `is_excluded_in_profile` INTEGER NOT NULL DEFAULT 0, `isAvailable` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`group_id`))",
            "CREATE INDEX IF NOT EXISTS `index_item_groups_group_id_status` ON `item_groups` (`group_id`, `status`)",
            "CREATE TABLE IF NOT EXISTS `attributes` (`id` TEXT NOT NULL, `group_id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`, `group_id`), FOREIGN KEY(`group_id`) REFERENCES `item_groups`(`group_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE TABLE IF NOT EXISTS `options` (`id` TEXT NOT NULL, `group_id` TEXT NOT NULL, `attribute_id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`, `group_id`), FOREIGN KEY(`attribute_id`, `group_id`) REFERENCES `attributes`(`id`, `group_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_options_attribute_id` ON `options` (`attribute_id`)",
            "CREATE TABLE IF NOT EXISTS `product_attributes` (`attribute_id` TEXT NOT NULL, `product_id` INTEGER NOT NULL, `attribute_option_id` TEXT NOT NULL, PRIMARY KEY(`attribute_id`, `product_id`), FOREIGN KEY(`product_id`) REFERENCES `Product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)",
            "CREATE TABLE IF NOT EXISTS `Modifiers` (`id` TEXT NOT NULL, `org_id` TEXT NOT NULL, `store_id` TEXT NOT NULL, `name` TEXT NOT NULL, `selectionType` TEXT NOT NULL, `min_selection` INTEGER NOT NULL, `max_selection` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `applyMode` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `sync_status` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `ModifierOptions` (`option_id` TEXT NOT NULL, `name` TEXT NOT NULL, `price` REAL NOT NULL, `status` TEXT NOT NULL, `food_type` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `associated_item_id` TEXT NOT NULL, `quantity` REAL NOT NULL, `unit_conversion_id` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL DEFAULT 1, `modifierId` TEXT NOT NULL, PRIMARY KEY(`option_id`), FOREIGN KEY(`modifierId`) REFERENCES `Modifiers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX IF NOT EXISTS `index_ModifierOptions_modifierId` ON `ModifierOptions` (`modifierId`)",
            "CREATE INDEX IF NOT EXISTS `index_ModifierOptions_modifierId_isAvailable` ON `ModifierOptions` (`modifierId`, `isAvailable`)",
            "CREATE INDEX IF NOT EXISTS `index_ModifierOptions_modifierId_status_isAvailable` ON `ModifierOptions` (`modifierId`, `status`, `isAvailable`)",
            "CREATE TABLE IF NOT EXISTS `ModifierMapping` (`id` TEXT NOT NULL, `entity_id` TEXT NOT NULL, `entity_type` TEXT NOT NULL COLLATE NOCASE, `modifier_group_id` TEXT NOT NULL, `modified_at` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_ModifierMapping_entity_id` ON `ModifierMapping` (`entity_id`)",
            "CREATE INDEX IF NOT EXISTS `index_ModifierMapping_entity_type` ON `ModifierMapping` (`entity_type`)",
            "CREATE INDEX IF NOT EXISTS `index_ModifierMapping_modifier_group_id` ON `ModifierMapping` (`modifier_group_id`)",
            "CREATE INDEX IF NOT EXISTS `index_ModifierMapping_entity_type_entity_id_modifier_group_id` ON `ModifierMapping` (`entity_type`, `entity_id`, `modifier_group_id`)",
            "CREATE TABLE IF NOT EXISTS `Salesman` (`userId` INTEGER NOT NULL, `repName` TEXT NOT NULL, `repCommision` REAL NOT NULL, `email` TEXT NOT NULL, `version` TEXT NOT NULL, `syncTime` TEXT NOT NULL, `status` TEXT NOT NULL COLLATE NOCASE, `companyId` INTEGER NOT NULL, `commissionType` TEXT NOT NULL, `syncTS` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, PRIMARY KEY(`userId`))",
            "CREATE INDEX IF NOT EXISTS `index_Salesman_status` ON `Salesman` (`status`)",
    };

    private volatile com.rennero.sellquick.item_groups.data.dao.ItemGroupDao _itemGroupDao;

    @Override
    public com.rennero.sellquick.item_groups.data.dao.ItemGroupDao itemGroupDao() {
        if (_itemGroupDao == null) {
            synchronized (this) {
                if (_itemGroupDao == null) {
                    _itemGroupDao = new com.rennero.sellquick.item_groups.data.dao.ItemGroupDaoImpl(this);
                }
            }
        }
        return _itemGroupDao;
    }

    private volatile com.rennero.sellquick.modifiers.data.ModifiersDao _modifiersDao;

    @Override
    public com.rennero.sellquick.modifiers.data.ModifiersDao modifiersDao() {
        if (_modifiersDao == null) {
            synchronized (this) {
                if (_modifiersDao == null) {
                    _modifiersDao = new com.rennero.sellquick.modifiers.data.ModifiersDao_Impl(this);
                }
            }
        }
        return _modifiersDao;
    }

    private volatile com.rennero.sellquick.modifiers.data.ModifierOptionsDao _modifierOptionsDao;

    @Override
    public com.rennero.sellquick.modifiers.data.ModifierOptionsDao modifierOptionsDao() {
        if (_modifierOptionsDao == null) {
            synchronized (this) {
                if (_modifierOptionsDao == null) {
                    _modifierOptionsDao = new com.rennero.sellquick.modifiers.data.ModifierOptionsDao_Impl(this);
                }
            }
        }
        return _modifierOptionsDao;
    }

    private volatile com.rennero.sellquick.salesman.data.dao.SalesmanDao _salesmanDao;

    @Override
    public com.rennero.sellquick.salesman.data.dao.SalesmanDao salesmanDao() {
        if (_salesmanDao == null) {
            synchronized (this) {
                if (_salesmanDao == null) {
                    _salesmanDao = new com.rennero.sellquick.salesman.data.dao.SalesmanDao_Impl(this);
                }
            }
        }
        return _salesmanDao;
    }
    // ---- end daos block ----

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                for (String sql : MIGRATION_SCHEMA) {
                    db.execSQL(sql);
                }
                for (String sql : DAO_SCHEMA) {
                    db.execSQL(sql);
                }
                for (String sql : MIGRATION_VIEW_SCHEMA) {
                    db.execSQL(sql);
                }
                db.execSQL(RoomOpenHelper_MASTER_TABLE);
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                for (String view : MIGRATION_VIEWS) {
                    db.execSQL("DROP VIEW IF EXISTS `" + view + "`");
                }
                for (String table : allTables()) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            // Every table and view this schema declares must be present after create or migrate.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                final Set<String> _existing = new HashSet<>();
                try (android.database.Cursor c = db.query("SELECT name FROM sqlite_master WHERE type IN ('table','view')")) {
                    while (c.moveToNext()) {
                        _existing.add(c.getString(0));
                    }
                }
                final List<String> _expected = new ArrayList<>(allTables());
                _expected.addAll(Arrays.asList(MIGRATION_VIEWS));
                for (String name : _expected) {
                    if (!_existing.contains(name)) {
                        return new RoomOpenHelper.ValidationResult(false, name + " is missing");
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    static final String IDENTITY_HASH = "dalnovik-v" + VERSION;

    private static final String RoomOpenHelper_MASTER_TABLE =
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";

    static List<String> allTables() {
        final List<String> _tables = new ArrayList<>(Arrays.asList(MIGRATION_TABLES));
        _tables.addAll(Arrays.asList(DAO_TABLES));
        return _tables;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(MIGRATION_VIEWS.length);
        for (String view : MIGRATION_VIEWS) {
            _viewTables.put(view, viewTables(view));
        }
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, allTables().toArray(new String[0]));
    }

    /** The tables a view reads (every view here reads ModifierOptions). */
    static Set<String> viewTables(String view) {
        return new HashSet<>(Arrays.asList("ModifierOptions"));
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String table : allTables()) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return new HashMap<>();
    }
}
