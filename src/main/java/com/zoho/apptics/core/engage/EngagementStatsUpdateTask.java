/*
 * Executes one of two prepared EngagementStatsDao statements with a row id and a count, inside a
 * Room transaction on the DAO's database. Operation 0 uses the statement in
 * __updateEngagementStats_android_database_Cursor_int_long_int, and any other value uses the one
 * in __updateEngagementStats_android_database_Cursor_int_int_long. The task returns Unit and
 * reports no affected-row count.
 */
package com.zoho.apptics.core.engage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EngagementStatsUpdateTask implements Callable<Object> {
    // Selects which two-argument prepared statement is executed
    public final int operation;
    /**
     * Passed at position 2, after rowId.
     */
    public final int count;
    public final EngagementStatsDao database;
    public final long rowId;

    public EngagementStatsUpdateTask(EngagementStatsDao engagementStatsDao, long rowId, int count, int operation) {
        this.operation = operation;
        this.database = engagementStatsDao;
        this.rowId = rowId;
        this.count = count;
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        int count = this.count;
        long rowId = this.rowId;
        EngagementStatsDao engagementStatsDao = this.database;
        switch (this.operation) {
            case 0: {
                SharedSQLiteStatement sharedStatement = engagementStatsDao.__updateEngagementStats_android_database_Cursor_int_long_int;
                k2.i_2 statement = new k2.i_2(sharedStatement.acquire());
                // Both branches pass rowId at position 1 and count at position 2; the DAO's
                // statements must take their values in that order.
                statement.r0(1, rowId);
                statement.r0(2, count);
                RoomDatabase roomDatabase = engagementStatsDao.database;
                roomDatabase.beginTransaction();
                try {
                    statement.m();
                    roomDatabase.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase.endTransaction();
                    // Runs after endTransaction on every path, so a failed m still returns the
                    // statement to the SharedSQLiteStatement for the next acquire.
                    sharedStatement.release(statement.statement);
                }
            }
            default: {
                // The shared statement is read from the DAO field here and again in the finally
                // for release, rather than kept in a local.
                k2.i_2 statement = new k2.i_2(((SharedSQLiteStatement) engagementStatsDao.__updateEngagementStats_android_database_Cursor_int_int_long).acquire());
                statement.r0(1, rowId);
                statement.r0(2, count);
                RoomDatabase roomDatabase = engagementStatsDao.database;
                roomDatabase.beginTransaction();
                try {
                    statement.m();
                    roomDatabase.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase.endTransaction();
                    ((SharedSQLiteStatement) engagementStatsDao.__updateEngagementStats_android_database_Cursor_int_int_long).release(statement.statement);
                }
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // execute() switches on operation itself; both cases here return the same Unit.INSTANCE.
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
