/*
 * Executes one prepared statement with a single long row id inside a Room transaction, for several
 * owner types held in one Object field. The operation code decides both the cast and the
 * statement: 0 treats owner as EngagementStatsDao, 1 as CrashStatsDao, 2 as CrashLogEntity, 3 as
 * AnrLogEntity, and any other value as AnrStatsDao. Every branch acquires the owner's
 * SharedSQLiteStatement, passes rowId at position 1, runs it, commits, and releases the statement
 * in a finally block.
 */
package com.zoho.apptics.core.engage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.zoho.apptics.core.exceptions.AnrLogEntity;
import com.zoho.apptics.core.exceptions.CrashLogEntity;
import com.zoho.apptics.core.exceptions.CrashStatsDao;
import com.zoho.apptics.pns.AnrStatsDao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EngagementStatsDeleteTask implements Callable<Object> {
    // Selects the owner type and the prepared statement executed with the bound value
    public final int operation;
    /**
     * Must match the class expected by operation; otherwise the cast in execute throws
     * ClassCastException before any statement is acquired.
     */
    public final Object owner;
    /**
     * Held as a long, unlike EngagementStatsAcquireTask's int row id, so values beyond the int
     * range reach the statement unchanged.
     */
    public final long rowId;

    public EngagementStatsDeleteTask(Object owner, long rowId, int operation) {
        this.operation = operation;
        this.owner = owner;
        this.rowId = rowId;
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        long rowId = this.rowId;
        Object owner = this.owner;
        switch (this.operation) {
            case 0: {
                EngagementStatsDao engagementStatsDao = (EngagementStatsDao) owner;
                SharedSQLiteStatement sharedStatement = engagementStatsDao.deleteOldSessionsQuery;
                k2.i_2 statement = new k2.i_2(sharedStatement.acquire());
                statement.r0(1, rowId);
                // Kept in a local so endTransaction in the finally uses the database object that
                // began the transaction. setTransactionSuccessful reads the same field through
                // owner again.
                Object roomDatabase = engagementStatsDao.database;
                ((RoomDatabase) roomDatabase).beginTransaction();
                try {
                    statement.m();
                    ((RoomDatabase) ((EngagementStatsDao) owner).database).setTransactionSuccessful();
                    return unit;
                } finally {
                    ((RoomDatabase) roomDatabase).endTransaction();
                    // Runs after endTransaction whether m succeeded or threw, keeping the
                    // SharedSQLiteStatement free for the next acquire.
                    sharedStatement.release(statement.statement);
                }
            }
            case 1: {
                CrashStatsDao crashStatsDao = (CrashStatsDao) owner;
                SharedSQLiteStatement sharedStatement = crashStatsDao.__updateSessionStats_long_boolean_int;
                k2.i_2 statement = new k2.i_2(sharedStatement.acquire());
                statement.r0(1, rowId);
                RoomDatabase roomDatabase = crashStatsDao.database;
                roomDatabase.beginTransaction();
                try {
                    statement.m();
                    ((CrashStatsDao) owner).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase.endTransaction();
                    sharedStatement.release(statement.statement);
                }
            }
            case 2: {
                CrashLogEntity crashLogEntity = (CrashLogEntity) owner;
                SharedSQLiteStatement sharedStatement = crashLogEntity.__updateSessionStats_long_boolean_int;
                k2.i_2 statement = new k2.i_2(sharedStatement.acquire());
                statement.r0(1, rowId);
                RoomDatabase roomDatabase = crashLogEntity.database;
                roomDatabase.beginTransaction();
                try {
                    statement.m();
                    ((CrashLogEntity) owner).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase.endTransaction();
                    sharedStatement.release(statement.statement);
                }
            }
            case 3: {
                // Example: operation 3 with an EngagementStatsDao as owner fails at this cast, and
                // no statement is acquired or run.
                AnrLogEntity anrLogEntity = (AnrLogEntity) owner;
                SharedSQLiteStatement sharedStatement = anrLogEntity.__updateSessionStats_long_boolean;
                k2.i_2 statement = new k2.i_2(sharedStatement.acquire());
                statement.r0(1, rowId);
                RoomDatabase roomDatabase = anrLogEntity.database;
                roomDatabase.beginTransaction();
                try {
                    statement.m();
                    ((AnrLogEntity) owner).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase.endTransaction();
                    sharedStatement.release(statement.statement);
                }
            }
            default: {
                AnrStatsDao anrStatsDao = (AnrStatsDao) owner;
                // Unlike the other branches, the shared statement is not kept in a local.
                // deleteQuery and database are read from the DAO again, with a cast, at each use,
                // both for acquire and for release in the finally.
                k2.i_2 statement = new k2.i_2(((SharedSQLiteStatement) anrStatsDao.deleteQuery).acquire());
                statement.r0(1, rowId);
                ((RoomDatabase) anrStatsDao.database).beginTransaction();
                try {
                    statement.m();
                    ((RoomDatabase) ((AnrStatsDao) owner).database).setTransactionSuccessful();
                    return unit;
                } finally {
                    ((RoomDatabase) anrStatsDao.database).endTransaction();
                    ((SharedSQLiteStatement) anrStatsDao.deleteQuery).release(statement.statement);
                }
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // All branches call execute(), which switches on operation again, so these cases differ
        // only in label.
        Unit unit = Unit.INSTANCE;
        switch (this.operation) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            case 2:
                execute();
                return unit;
            case 3:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
