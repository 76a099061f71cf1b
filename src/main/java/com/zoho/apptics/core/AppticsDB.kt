package com.zoho.apptics.core

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import com.zoho.apptics.core.device.DeviceInfoDao
import com.zoho.apptics.core.engage.EngagementStatsDao
import com.zoho.apptics.core.exceptions.AnrLogEntity
import com.zoho.apptics.core.exceptions.CrashLogEntity
import com.zoho.apptics.core.exceptions.CrashStatsDao
import com.zoho.apptics.core.user.i_2
import com.zoho.apptics.pns.AnrStatsDao

/** The module's Room database (tables in [AppticsDB_Impl]); one DAO of each kind per database. */
abstract class AppticsDB : RoomDatabase() {
    private val engagementStatsDao by lazy { EngagementStatsDao(this) }
    private val deviceInfoDao by lazy { DeviceInfoDao(this) }
    private val userDao by lazy { i_2(this) }
    private val crashStatsDao by lazy { CrashStatsDao(this) }
    private val nonFatalStatsDao by lazy { CrashLogEntity(this) }
    private val anrLogDao by lazy { AnrLogEntity(this) }
    private val anrStatsDao by lazy { AnrStatsDao(this) }

    fun engagementStatsDao() = engagementStatsDao
    fun deviceInfoDao() = deviceInfoDao
    fun userDao() = userDao

    /** Crashes. */
    fun crashStatsDao() = crashStatsDao

    /** Non-fatal exceptions. */
    fun nonFatalStatsDao() = nonFatalStatsDao

    /** ANRs: [anrLogDao] deletes one, [anrStatsDao] the ones before a time. */
    fun anrLogDao() = anrLogDao
    fun anrStatsDao() = anrStatsDao
}

/** A shared statement with fixed SQL. */
class AppticsStatement(database: RoomDatabase, private val sql: String) : SharedSQLiteStatement(database) {
    override fun createQuery() = sql
}
