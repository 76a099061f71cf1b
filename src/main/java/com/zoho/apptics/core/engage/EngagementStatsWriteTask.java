/*
 * Inserts an EngagementStats entity, or passes it to the DAO's delete/update adapter, inside one
 * transaction; operation 0 uses insertAdapter and any other value uses deleteOrUpdateAdapter. The
 * call result is always Unit, so no row id or affected count reaches the caller.
 */
package com.zoho.apptics.core.engage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EngagementStatsWriteTask implements Callable<Object> {
    // 0 inserts the stats, any other value runs the delete/update adapter
    public final int operation;
    public final EngagementStatsDao database;
    public final EngagementStats stats;

    public EngagementStatsWriteTask(EngagementStatsDao engagementStatsDao, EngagementStats engagementStats, int operation) {
        this.operation = operation;
        this.database = engagementStatsDao;
        this.stats = engagementStats;
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        EngagementStatsDao engagementStatsDao = this.database;
        EngagementStats engagementStats = this.stats;
        switch (this.operation) {
            case 0:
                RoomDatabase roomDatabase = engagementStatsDao.database;
                roomDatabase.beginTransaction();
                // insert discards the new row id; if it throws, setTransactionSuccessful is
                // skipped and endTransaction rolls the write back.
                try {
                    ((EntityInsertionAdapter) engagementStatsDao.insertAdapter).insert(engagementStats);
                    roomDatabase.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                RoomDatabase updateDatabase = engagementStatsDao.database;
                updateDatabase.beginTransaction();
                // Whether handle deletes or updates depends on the adapter stored in
                // deleteOrUpdateAdapter, not on this task; a throw rolls it back.
                try {
                    ((EntityDeletionOrUpdateAdapter) engagementStatsDao.deleteOrUpdateAdapter).handle(engagementStats);
                    updateDatabase.setTransactionSuccessful();
                    return unit;
                } finally {
                    updateDatabase.endTransaction();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both cases just run execute(), which switches on operation itself.
        Unit unit = Unit.INSTANCE;
        switch (this.operation) {
            case 0:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
