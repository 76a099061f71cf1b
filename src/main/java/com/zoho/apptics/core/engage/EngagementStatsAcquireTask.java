/*
 * Executes one prepared statement from an EngagementStatsDao with a single row id, inside a Room
 * transaction. The operation code picks the statement: 0 uses the DAO's update statement, 1 uses
 * deleteByRowIdQuery, and any other value uses deleteSyncFailedQuery. Acquire and release on the
 * SharedSQLiteStatement bracket each run so the prepared statement can be reused.
 */
package com.zoho.apptics.core.engage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EngagementStatsAcquireTask implements Callable<Object> {
    // Selects which prepared statement is executed with the bound value
    public final int operation;
    /**
     * Supplies both the shared statements and the RoomDatabase whose transaction wraps each run.
     */
    public final EngagementStatsDao database;
    /**
     * The only value handed to the statement, at position 1 in every branch.
     */
    public final int rowId;

    public EngagementStatsAcquireTask(EngagementStatsDao engagementStatsDao, int rowId, int operation) {
        this.operation = operation;
        this.database = engagementStatsDao;
        this.rowId = rowId;
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        EngagementStatsDao engagementStatsDao = this.database;
        int rowId = this.rowId;
        switch (this.operation) {
            case 0: {
                SharedSQLiteStatement sharedStatement = engagementStatsDao.__updateEngagementStats_android_database_Cursor_int_long;
                // acquire hands out the shared prepared statement. It is wrapped in i_2, and rowId
                // is passed to r0 at position 1 before the transaction starts.
                k2.i_2 statement = new k2.i_2(sharedStatement.acquire());
                statement.r0(1, rowId);
                RoomDatabase roomDatabase = engagementStatsDao.database;
                roomDatabase.beginTransaction();
                try {
                    // Runs within the transaction; if m throws, setTransactionSuccessful is
                    // skipped and endTransaction rolls back.
                    statement.m();
                    roomDatabase.setTransactionSuccessful();
                    return unit;
                } finally {
                    // endTransaction comes first so the transaction closes even on failure. Then
                    // release returns the statement to the SharedSQLiteStatement; skipping release
                    // would leave it marked in use, and the next acquire would prepare a new
                    // statement.
                    roomDatabase.endTransaction();
                    sharedStatement.release(statement.statement);
                }
            }
            case 1: {
                SharedSQLiteStatement sharedStatement = engagementStatsDao.deleteByRowIdQuery;
                k2.i_2 statement = new k2.i_2(sharedStatement.acquire());
                statement.r0(1, rowId);
                RoomDatabase roomDatabase = engagementStatsDao.database;
                roomDatabase.beginTransaction();
                try {
                    statement.m();
                    roomDatabase.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase.endTransaction();
                    sharedStatement.release(statement.statement);
                }
            }
            default: {
                SharedSQLiteStatement sharedStatement = engagementStatsDao.deleteSyncFailedQuery;
                k2.i_2 statement = new k2.i_2(sharedStatement.acquire());
                statement.r0(1, rowId);
                RoomDatabase roomDatabase = engagementStatsDao.database;
                roomDatabase.beginTransaction();
                try {
                    statement.m();
                    roomDatabase.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase.endTransaction();
                    sharedStatement.release(statement.statement);
                }
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Each branch does the same thing: execute() reads operation itself, and its Unit is
        // replaced by Unit.INSTANCE, the same object.
        Unit unit = Unit.INSTANCE;
        switch (this.operation) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
