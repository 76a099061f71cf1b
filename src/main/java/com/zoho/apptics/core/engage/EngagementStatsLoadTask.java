/*
 * Reads EngagementStats data through the cursor returned by p7_2.g for the DAO's database and a
 * prepared RoomSQLiteQuery. Operations 0, 1 and 2 map the first row into an EngagementStats, or
 * give null when there is no row. Any other operation returns the first column of the first row as
 * a nullable Integer. Each path closes the cursor and releases the query in a finally block, so
 * after call returns the query is back with Room and a task instance must not be called twice.
 */
package com.zoho.apptics.core.engage;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.v7_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class EngagementStatsLoadTask implements Callable<Object> {
    // 0..2 load a single EngagementStats row, any other value reads a nullable integer
    public final int operation;
    /**
     * Only its database field is used here, as the source passed to p7_2.g.
     */
    public final EngagementStatsDao database;
    /**
     * Released in every finally block; the caller should not use it after call.
     */
    public final RoomSQLiteQuery query;

    public EngagementStatsLoadTask(EngagementStatsDao engagementStatsDao, RoomSQLiteQuery query, int operation) {
        this.operation = operation;
        this.database = engagementStatsDao;
        this.query = query;
    }

    /**
     * All three branches are identical, so operations 0, 1, 2 and any larger value give the same
     * row mapping when execute is called directly; call routes only 0 through 2 here.
     */
    public final EngagementStats execute() {
        switch (this.operation) {
            case 0: {
                EngagementStats result = null;
                // Declared before the row check and left null unless the statsJson column holds a
                // value.
                String statsJson = null;
                Cursor cursor = p7_2.g(this.database.database, this.query, false);
                try {
                    // The int returned by v7_2.k for each column name is used as that column's
                    // index in the cursor reads below.
                    int deviceRowIdIndex = v7_2.k(cursor, "deviceRowId");
                    int userRowIdIndex = v7_2.k(cursor, "userRowId");
                    int rowIdIndex = v7_2.k(cursor, "rowId");
                    int sessionStartTimeIndex = v7_2.k(cursor, "sessionStartTime");
                    int statsJsonIndex = v7_2.k(cursor, "statsJson");
                    int syncFailedCounterIndex = v7_2.k(cursor, "syncFailedCounter");
                    int retryCountIndex = v7_2.k(cursor, "retryCount");
                    int firstAttemptTimestampIndex = v7_2.k(cursor, "firstAttemptTimestamp");
                    int lastAttemptTimestampIndex = v7_2.k(cursor, "lastAttemptTimestamp");
                    // Only the first row is mapped; further rows are ignored, and an empty cursor
                    // leaves result null. Example: a query matching no rows returns null, not an
                    // empty EngagementStats.
                    if (cursor.moveToFirst()) {
                        // deviceRowId and userRowId go through the constructor; the remaining
                        // columns are assigned to fields afterwards.
                        EngagementStats stats = new EngagementStats(cursor.getInt(deviceRowIdIndex), cursor.getInt(userRowIdIndex));
                        stats.rowId = cursor.getInt(rowIdIndex);
                        stats.sessionStartTime = cursor.getLong(sessionStartTimeIndex);
                        if (!cursor.isNull(statsJsonIndex)) {
                            statsJson = cursor.getString(statsJsonIndex);
                        }
                        // The row's statsJson must be non-NULL. A NULL leaves the local null,
                        // checkNotNullParameter throws, and the finally still closes the cursor
                        // and releases the query.
                        Intrinsics.checkNotNullParameter(statsJson, "<set-?>");
                        stats.statsJson = statsJson;
                        stats.syncFailedCounter = cursor.getInt(syncFailedCounterIndex);
                        stats.retryCount = cursor.getInt(retryCountIndex);
                        stats.firstAttemptTimestamp = cursor.getLong(firstAttemptTimestampIndex);
                        stats.lastAttemptTimestamp = cursor.getLong(lastAttemptTimestampIndex);
                        result = stats;
                    }
                    return result;
                } finally {
                    // Close comes before release, and both run whether mapping succeeded or threw.
                    cursor.close();
                    this.query.release();
                }
            }
            case 1: {
                EngagementStats result = null;
                String statsJson = null;
                Cursor cursor = p7_2.g(this.database.database, this.query, false);
                try {
                    int deviceRowIdIndex = v7_2.k(cursor, "deviceRowId");
                    int userRowIdIndex = v7_2.k(cursor, "userRowId");
                    int rowIdIndex = v7_2.k(cursor, "rowId");
                    int sessionStartTimeIndex = v7_2.k(cursor, "sessionStartTime");
                    int statsJsonIndex = v7_2.k(cursor, "statsJson");
                    int syncFailedCounterIndex = v7_2.k(cursor, "syncFailedCounter");
                    int retryCountIndex = v7_2.k(cursor, "retryCount");
                    int firstAttemptTimestampIndex = v7_2.k(cursor, "firstAttemptTimestamp");
                    int lastAttemptTimestampIndex = v7_2.k(cursor, "lastAttemptTimestamp");
                    if (cursor.moveToFirst()) {
                        EngagementStats stats = new EngagementStats(cursor.getInt(deviceRowIdIndex), cursor.getInt(userRowIdIndex));
                        stats.rowId = cursor.getInt(rowIdIndex);
                        stats.sessionStartTime = cursor.getLong(sessionStartTimeIndex);
                        if (!cursor.isNull(statsJsonIndex)) {
                            statsJson = cursor.getString(statsJsonIndex);
                        }
                        Intrinsics.checkNotNullParameter(statsJson, "<set-?>");
                        stats.statsJson = statsJson;
                        stats.syncFailedCounter = cursor.getInt(syncFailedCounterIndex);
                        stats.retryCount = cursor.getInt(retryCountIndex);
                        stats.firstAttemptTimestamp = cursor.getLong(firstAttemptTimestampIndex);
                        stats.lastAttemptTimestamp = cursor.getLong(lastAttemptTimestampIndex);
                        result = stats;
                    }
                    return result;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
            default: {
                EngagementStats result = null;
                String statsJson = null;
                Cursor cursor = p7_2.g(this.database.database, this.query, false);
                try {
                    int deviceRowIdIndex = v7_2.k(cursor, "deviceRowId");
                    int userRowIdIndex = v7_2.k(cursor, "userRowId");
                    int rowIdIndex = v7_2.k(cursor, "rowId");
                    int sessionStartTimeIndex = v7_2.k(cursor, "sessionStartTime");
                    int statsJsonIndex = v7_2.k(cursor, "statsJson");
                    int syncFailedCounterIndex = v7_2.k(cursor, "syncFailedCounter");
                    int retryCountIndex = v7_2.k(cursor, "retryCount");
                    int firstAttemptTimestampIndex = v7_2.k(cursor, "firstAttemptTimestamp");
                    int lastAttemptTimestampIndex = v7_2.k(cursor, "lastAttemptTimestamp");
                    if (cursor.moveToFirst()) {
                        EngagementStats stats = new EngagementStats(cursor.getInt(deviceRowIdIndex), cursor.getInt(userRowIdIndex));
                        stats.rowId = cursor.getInt(rowIdIndex);
                        stats.sessionStartTime = cursor.getLong(sessionStartTimeIndex);
                        if (!cursor.isNull(statsJsonIndex)) {
                            statsJson = cursor.getString(statsJsonIndex);
                        }
                        Intrinsics.checkNotNullParameter(statsJson, "<set-?>");
                        stats.statsJson = statsJson;
                        stats.syncFailedCounter = cursor.getInt(syncFailedCounterIndex);
                        stats.retryCount = cursor.getInt(retryCountIndex);
                        stats.firstAttemptTimestamp = cursor.getLong(firstAttemptTimestampIndex);
                        stats.lastAttemptTimestamp = cursor.getLong(lastAttemptTimestampIndex);
                        result = stats;
                    }
                    return result;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.operation) {
            case 0:
            case 1:
            case 2:
                return execute();
            default:
                // Example: a result whose first row has 7 in column 0 returns Integer 7; a NULL in
                // that column, or no row at all, returns null.
                Cursor cursor = p7_2.g(this.database.database, this.query, false);
                try {
                    Integer result = null;
                    // moveToFirst is checked before isNull, so getInt is only reached on an
                    // existing, non-NULL cell; the value is read by index 0, not by column name.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        result = Integer.valueOf(cursor.getInt(0));
                    }
                    return result;
                } finally {
                    cursor.close();
                    // Released after close on every path, including a throw from getInt.
                    this.query.release();
                }
        }
    }
}
