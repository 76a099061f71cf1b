/*
 * Wires the community database to its open helper, invalidation tracker and three DAOs.
 * createOpenHelper builds the helper configuration from the context and name in
 * DatabaseConfiguration with a RoomOpenHelper callback and lets the configured factory create the
 * helper. Each DAO accessor builds its implementation on first use and returns that same instance
 * afterwards, and clearAllTables empties the four tables the tracker watches in one transaction
 * before a WAL checkpoint and, conditionally, VACUUM.
 */
package com.zoho.desk.asap.asap_community.localdata;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.work.impl.H_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DeskCommunityDatabase_Impl extends DeskCommunityDatabase {
    /**
     * volatile lets the unlocked first read in each accessor see a fully built DAO that another
     * thread published.
     */
    public volatile CommunityCategoryDaoImpl _communityCategoryDAO;
    public volatile TopicDaoImpl _communityTopicDao;
    public volatile ArticlesPopularCollector _zDPWidgetTopicDAO;

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new H_2(this, 4, null), "caf3c9cdeaa0039a395cd6dbe9bac7ed", "751cad355468aea403742a050bfc2ad4");
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _builder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _builder.name(configuration.name);
        _builder.callback(_openCallback);
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration config = _builder.build();
        // The helper comes from the factory carried in the configuration rather than from a fixed
        // class.
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO class maps to an empty list, so none of them needs a type converter.
        _typeConvertersMap.put(CommunityCategoryDAO.class, Collections.emptyList());
        _typeConvertersMap.put(CommunityTopicDao.class, Collections.emptyList());
        _typeConvertersMap.put(ZDPWidgetTopicDAO.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public List getAutoMigrations(final Map autoMigrationSpecsMap) {
        // An empty array, so there are no automatic migrations.
        return Arrays.asList(new i2.a_2[0]);
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final k2.b_2 _db = new k2.b_2(super.getOpenHelper().getWritableDatabase());
        try {
            // The four DELETE statements share one transaction: either every table is emptied or,
            // if one fails, none is.
            super.beginTransaction();
            _db.j("DELETE FROM `DeskCommunityCategory`");
            _db.j("DELETE FROM `DeskCommunityTopic`");
            _db.j("DELETE FROM `DeskCommunityTopicComment`");
            _db.j("DELETE FROM `DeskCommunityWidgetTopics`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.z0("PRAGMA wal_checkpoint(FULL)").close();
            // The checkpoint and VACUUM come after endTransaction in finally, since SQLite rejects
            // VACUUM inside a transaction; whether VACUUM runs depends on _db.L0().
            if (!_db.L0()) {
                _db.j("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these four tables are tracked, with empty shadow-table and view maps.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DeskCommunityCategory", "DeskCommunityTopic", "DeskCommunityTopicComment", "DeskCommunityWidgetTopics");
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public CommunityCategoryDAO deskCommunityCategoryDAO() {
        // The unlocked check returns a cached DAO cheaply; the second check inside synchronized
        // keeps two threads from each building one. deskTopicDAO and deskWidgetTopicDAO follow the
        // same pattern.
        if (_communityCategoryDAO != null) {
            return _communityCategoryDAO;
        } else {
            synchronized(this) {
                if(_communityCategoryDAO == null) {
                    _communityCategoryDAO = new CommunityCategoryDaoImpl(this);
                }
                return _communityCategoryDAO;
            }
        }
    }

    @Override
    public CommunityTopicDao deskTopicDAO() {
        if (_communityTopicDao != null) {
            return _communityTopicDao;
        } else {
            synchronized(this) {
                if(_communityTopicDao == null) {
                    _communityTopicDao = new TopicDaoImpl(this);
                }
                return _communityTopicDao;
            }
        }
    }

    @Override
    public ZDPWidgetTopicDAO deskWidgetTopicDAO() {
        if (_zDPWidgetTopicDAO != null) {
            return _zDPWidgetTopicDAO;
        } else {
            synchronized(this) {
                if(_zDPWidgetTopicDAO == null) {
                    _zDPWidgetTopicDAO = new ArticlesPopularCollector(this);
                }
                return _zDPWidgetTopicDAO;
            }
        }
    }
}
