/*
 * Writes EngagementStats rows through Room adapters and holds the statements the tasks share. The
 * insert adapter adds a row from an entity's eight columns. The update adapter rewrites the same
 * eight columns on the row whose rowId matches. Both fill their placeholders through one private
 * binder, so the column order is defined once. The six EngagementStatsQueries are built on the
 * same database and differ only in the number each is given.
 */
package com.zoho.apptics.core.engage

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.apptics.core.AppticsDB

/** The EngagementStats table's adapters and shared statements, run by the EngagementStats*Task callables. */
class EngagementStatsDao(db: AppticsDB) {
    @JvmField
    val database: RoomDatabase = db

    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<EngagementStats>(db) {
        // rowId is not in the column list, so the table assigns it; the eight placeholders are
        // filled, in this order, by bindColumns.
        override fun createQuery() = "INSERT INTO `EngagementStats` (`deviceRowId`,`userRowId`,`sessionStartTime`,`statsJson`," +
            "`syncFailedCounter`,`retryCount`,`firstAttemptTimestamp`,`lastAttemptTimestamp`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: EngagementStats) = bindColumns(statement, entity)
    }

    @JvmField
    val deleteOrUpdateAdapter = object : EntityDeletionOrUpdateAdapter<EngagementStats>(db) {
        // Placeholders 1 to 8 follow the INSERT's column order, so the shared binder serves both
        // queries; the ninth is the WHERE rowId.
        override fun createQuery() = "UPDATE `EngagementStats` SET `deviceRowId` = ?,`userRowId` = ?,`sessionStartTime` = ?," +
            "`statsJson` = ?,`syncFailedCounter` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: EngagementStats) {
            bindColumns(statement, entity)
            // Bound after the shared columns because its placeholder comes last; if no row has
            // this rowId, nothing is updated.
            statement.bindLong(9, entity.rowId.toLong())
        }
    }

    @JvmField
    val __updateEngagementStats_android_database_Cursor_int_long = EngagementStatsQueries(db, 0)

    @JvmField
    val deleteByRowIdQuery = EngagementStatsQueries(db, 1)

    @JvmField
    val deleteSyncFailedQuery = EngagementStatsQueries(db, 2)

    @JvmField
    val deleteOldSessionsQuery = EngagementStatsQueries(db, 3)

    @JvmField
    val __updateEngagementStats_android_database_Cursor_int_long_int = EngagementStatsQueries(db, 5)

    @JvmField
    val __updateEngagementStats_android_database_Cursor_int_int_long = EngagementStatsQueries(db, 6)

    /**
     * The indexes are SQLite's 1-based placeholder positions. Moving a column in either query
     * means changing its index here, or values land in the wrong column.
     */
    private fun bindColumns(statement: SupportSQLiteStatement, entity: EngagementStats) {
        // Int fields are widened to Long because bindLong is the only integer binder.
        statement.bindLong(1, entity.deviceRowId.toLong())
        statement.bindLong(2, entity.userRowId.toLong())
        statement.bindLong(3, entity.sessionStartTime)
        statement.bindString(4, entity.statsJson)
        statement.bindLong(5, entity.syncFailedCounter.toLong())
        statement.bindLong(6, entity.retryCount.toLong())
        statement.bindLong(7, entity.firstAttemptTimestamp)
        statement.bindLong(8, entity.lastAttemptTimestamp)
    }
}
