/*
 * Builds Room's insert and update adapters for the AppticsDeviceInfo table. Both adapters share
 * one bind routine, so both statements fill the same 31 columns in the same order. The insert
 * pairs the COLUMNS names with 31 placeholders, so rowId is left out and gets its value from the
 * table. The update turns each name into "name = ?" and binds rowId as parameter 32 in its WHERE
 * clause.
 */
package com.zoho.apptics.core.device

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.apptics.core.AppticsDB

/**
 * The order must match bindColumns: positions 1 to 20 are text, 21 to 26 are the three flags and
 * three ids, and 27 to 31 are deviceId, anonymousId, osVersionId, flagTime and os.
 */
private const val COLUMNS = "`uuid`,`model`,`deviceType`,`appVersionName`,`appVersionCode`,`serviceProvider`,`timeZone`,`ram`," +
    "`rom`,`osVersion`,`screenWidth`,`screenHeight`,`appticsAppVersionId`,`appticsAppReleaseVersionId`,`appticsPlatformId`," +
    "`appticsFrameworkId`,`appticsAaid`,`appticsApid`,`appticsMapId`,`appticsRsaKey`,`isDirty`,`isAnonDirty`,`isValid`," +
    "`deviceTypeId`,`timeZoneId`,`modelId`,`deviceId`,`anonymousId`,`osVersionId`,`flagTime`,`os`"

/** The AppticsDeviceInfo table's adapters, run by [DeviceInfoTask]; [DeviceInfoQueryCallable] reads it. */
class DeviceInfoDao(db: AppticsDB) {
    /**
     * primary and __db both refer to the same database passed in.
     */
    @JvmField
    val primary: RoomDatabase = db

    @JvmField
    val __db: RoomDatabase = db

    @JvmField
    val __insertionAdapterOfAppticsDeviceInfo = object : EntityInsertionAdapter<AppticsDeviceInfo>(db) {
        // This gives 31 comma-joined placeholders, one per name in COLUMNS; the count must change
        // whenever the column list changes.
        override fun createQuery() = "INSERT INTO `AppticsDeviceInfo` ($COLUMNS) VALUES (${List(31) { "?" }.joinToString(",")})"

        override fun bind(statement: SupportSQLiteStatement, entity: AppticsDeviceInfo) = bindColumns(statement, entity)
    }

    @JvmField
    val __updateAdapterOfAppticsDeviceInfo = object : EntityDeletionOrUpdateAdapter<AppticsDeviceInfo>(db) {
        // Splitting on commas gives the 31 backquoted names, each written as, for example, `uuid`
        // = ?; the WHERE placeholder becomes index 32.
        override fun createQuery() =
            "UPDATE `AppticsDeviceInfo` SET ${COLUMNS.split(",").joinToString(",") { "$it = ?" }} WHERE `rowId` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: AppticsDeviceInfo) {
            bindColumns(statement, entity)
            // Index 32 is the WHERE rowId placeholder that follows the 31 SET values.
            statement.bindLong(32, entity.rowId.toLong())
        }
    }

    private fun bindColumns(statement: SupportSQLiteStatement, info: AppticsDeviceInfo) {
        val texts = listOf(
            info.uuid, info.model, info.deviceType, info.appVersionName, info.appVersionCode, info.serviceProvider,
            info.timeZone, info.ram, info.rom, info.osVersion, info.screenWidth, info.screenHeight, info.appticsAppVersionId,
            info.appticsAppReleaseVersionId, info.appticsPlatformId, info.appticsFrameworkId, info.appticsAaid,
            info.appticsApid, info.appticsMapId, info.appticsRsaKey
        )
        // SQLite parameters start at 1, so list index 0 binds position 1 (uuid).
        texts.forEachIndexed { index, text -> statement.bindString(index + 1, text) }
        val numbers = listOf(
            if (info.isDirty) 1L else 0L, if (info.isAnonDirty) 1L else 0L, if (info.isValid) 1L else 0L,
            info.deviceTypeId, info.timeZoneId, info.modelId
        )
        // Offset 21 continues right after the 20 text columns. Each boolean becomes 1 or 0, so
        // isDirty true binds 1 at position 21, and modelId lands at 26.
        numbers.forEachIndexed { index, number -> statement.bindLong(index + 21, number) }
        // Fields that can be null go through bindText, so a missing deviceId is stored as NULL.
        bindText(statement, 27, info.deviceId)
        bindText(statement, 28, info.anonymousId)
        statement.bindLong(29, info.osVersionId)
        statement.bindLong(30, info.flagTime)
        bindText(statement, 31, info.os)
    }

    private fun bindText(statement: SupportSQLiteStatement, index: Int, text: String?) {
        // A null value becomes SQL NULL; any other value binds as text.
        if (text == null) statement.bindNull(index) else statement.bindString(index, text)
    }
}
