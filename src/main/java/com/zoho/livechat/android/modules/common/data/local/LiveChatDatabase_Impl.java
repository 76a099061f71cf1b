/*
 * Creates the module's five tables when Room makes the database file, tells the invalidation
 * tracker which tables to watch, and empties them together in clearAllTables. Each table's SQL
 * comes from its entity's CREATE_TABLE constant, so the drop, tracker and delete lists here must
 * name the same tables. The messages DAO is built lazily and shared per database.
 */
package com.zoho.livechat.android.modules.common.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource;
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleCategoryEntity;
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.ArticleEntity;
import com.zoho.livechat.android.modules.knowledgebase.data.datasources.local.entities.BrandEntity;
import com.zoho.livechat.android.modules.messages.data.local.dao.MessagesDao;
import com.zoho.livechat.android.modules.messages.data.local.dao.MessagesDaoImpl;
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Hand-written Room implementation of {@link LiveChatDatabase} (schema version 1: the messages, articles and conversation sync tables). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveChatDatabase_Impl extends LiveChatDatabase {
    // Stored in room_master_table at creation and given to RoomOpenHelper as both identity and
    // legacy hash. A file stamped with another value fails Room's identity check when it is
    // opened.
    static final String IDENTITY_HASH = "livechat-v1";

    // Volatile so that the double-checked creation below hands other threads a fully built DAO.
    private volatile MessagesDao _messagesDao;

    @Override
    public MessagesDao messagesDao() {
        if (_messagesDao == null) {
            synchronized (this) {
                // Checked again under the lock, so two threads racing the first call still create
                // only one DAO.
                if (_messagesDao == null) {
                    _messagesDao = new MessagesDaoImpl(this);
                }
            }
        }
        return _messagesDao;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Version 1 matches the version in the @Database annotation.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                db.execSQL(MessageEntity.CREATE_TABLE);
                db.execSQL(ArticleEntity.CREATE_TABLE);
                db.execSQL(ArticleCategoryEntity.CREATE_TABLE);
                db.execSQL(BrandEntity.CREATE_TABLE);
                // The conversation sync table is not among the @Database entities, yet it is
                // created, dropped, watched and cleared like them.
                db.execSQL(ConversationsLocalDataSource.CREATE_TABLE);
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single identity row at that id, even if creation runs
                // again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Drops the five tables that createAllTables makes and leaves room_master_table in
                // place.
                db.execSQL("DROP TABLE IF EXISTS `messages`");
                db.execSQL("DROP TABLE IF EXISTS `articles`");
                db.execSQL("DROP TABLE IF EXISTS `article_categories`");
                db.execSQL("DROP TABLE IF EXISTS `article_brands`");
                db.execSQL("DROP TABLE IF EXISTS `" + ConversationsLocalDataSource.TABLE + "`");
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // Keeps the opened connection for later queries, then sets the invalidation
                // tracker up on the same connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(_openCallback).build();
        // The helper factory from Room's configuration picks the SQLite implementation, and Room's
        // own context and file name are passed through to it.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; only writes to these five tables notify Room observers.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), MessageEntity.TABLE,
                ArticleEntity.TABLE, ArticleCategoryEntity.TABLE, BrandEntity.TABLE, ConversationsLocalDataSource.TABLE);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `messages`");
            _db.execSQL("DELETE FROM `articles`");
            _db.execSQL("DELETE FROM `article_categories`");
            _db.execSQL("DELETE FROM `article_brands`");
            _db.execSQL("DELETE FROM `" + ConversationsLocalDataSource.TABLE + "`");
            // Reached only if every delete ran; otherwise endTransaction in the finally block
            // rolls all five back, so the tables are never left half cleared.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // MessagesDao declares no type converters.
        _typeConvertersMap.put(MessagesDao.class, java.util.Collections.emptyList());
        return _typeConvertersMap;
    }
}
