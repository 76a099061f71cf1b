/*
 * Supplies the open helper, invalidation tracker, table clearing and DAO getters that
 * DeskKBDatabase leaves abstract. The open helper's delegate creates the three cache tables at
 * schema version 1, drops them all by the TABLES list and accepts any existing schema. TABLES also
 * drives the tracker and clearAllTables, so a new table belongs there as well as in
 * createAllTables. Each DAO getter makes its DAO once and returns that same DAO afterwards.
 */
package com.zoho.desk.asap.kb.localdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/** Room's side of DeskKBDatabase, written by hand like the module's other _Impl classes. */
public final class DeskKBDatabase_Impl extends DeskKBDatabase {
    /**
     * Shared by SolutionDetails and WidgetArticles, so both article tables keep the same columns;
     * WidgetArticles only appends widgetType.
     */
    private static final String ARTICLE_COLUMNS = "`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modifiedTime` TEXT, "
            + "`solution` TEXT, `summary` TEXT, `disLikeVotes` INTEGER NOT NULL, `createdTime` TEXT, `likeVotes` INTEGER NOT NULL, "
            + "`solutionId` TEXT, `solutionTitle` TEXT, `categoryId` TEXT, `likeOrDislike` INTEGER NOT NULL, `localeId` TEXT, "
            + "`permaLink` TEXT, `author` TEXT, `tags` TEXT, `webUrl` TEXT, `categoryName` TEXT, `rootCategoryId` TEXT";
    private static final String[] TABLES = {"KBCategoryDetails", "SolutionDetails", "WidgetArticles"};

    /**
     * Volatile and filled under the synchronized getters below, so each DAO is created once per
     * database.
     */
    private volatile KBCategoryDao categoryDao;
    private volatile SolutionDetailsDaoImpl solutionDao;
    private volatile WidgetArticleDao widgetDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `KBCategoryDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`categoryId` TEXT, `parentCategoryId` TEXT, `title` TEXT, `departmentId` TEXT, `articlesCount` TEXT, "
                        + "`logoUrl` TEXT, `description` TEXT, `translatedName` TEXT, `sectionsCount` TEXT, `rootCategId` TEXT, "
                        + "`position` INTEGER NOT NULL, `locale` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SolutionDetails` (" + ARTICLE_COLUMNS + ")");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WidgetArticles` (" + ARTICLE_COLUMNS + ", `widgetType` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Storing the opened database and starting the tracker here lets Room's queries
                // and table invalidation use this connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Reports valid without reading the tables, so an existing file opens whatever its
                // columns are.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "kb-cache-1", "kb-cache-1");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // DeskKBDatabase's builder sets allowMainThreadQueries, so this check lets the call run on
        // any thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The transaction begins inside try so endTransaction always runs; unless
        // setTransactionSuccessful is reached, the deletes roll back and no table is left half
        // cleared.
        try {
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
    public synchronized KBCategoryDao kbCategoryDao() {
        if (categoryDao == null) {
            categoryDao = new KBCategoryDao(this);
        }
        return categoryDao;
    }

    @Override
    public synchronized SolutionDetailsDaoImpl solutionDetailsDao() {
        if (solutionDao == null) {
            solutionDao = new SolutionDetailsDaoImpl(this);
        }
        return solutionDao;
    }

    @Override
    public synchronized WidgetArticleDao widgetArticleDao() {
        if (widgetDao == null) {
            widgetDao = new WidgetArticleDao(this);
        }
        return widgetDao;
    }
}
