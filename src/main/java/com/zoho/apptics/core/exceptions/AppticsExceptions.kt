package com.zoho.apptics.core.exceptions

import android.content.SharedPreferences
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.google.android.gms.internal.mlkit_vision_barcode.p7_2
import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.core.AppticsDatabaseHolder
import com.zoho.apptics.core.AppticsStatement
import com.zoho.apptics.core.device.currentDeviceInfo
import com.zoho.apptics.core.device.deviceManager
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.engage.EngagementStatsDeleteTask
import com.zoho.apptics.core.network.AppticsRequest
import com.zoho.apptics.core.user.AppticsUserManagerImpl
import com.zoho.apptics.core.withDatabase
import com.zoho.apptics.pns.AnrStatsDao
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

/** Told of an exception no code caught, before the app stops. */
interface AppticsExceptionListener {
    suspend fun onAppCrash(throwable: Throwable)
}

enum class PlatformCrashType {
    NATIVE_CRASH,
    JS_CRASH,
    FLUTTER_CRASH
}

/** One table of reports (crashes, non-fatals, ANRs): each row a report's JSON for a device and user. */
open class ReportTable(db: AppticsDB, private val table: String) {
    @JvmField
    val database: RoomDatabase = db

    fun insert(deviceRowId: Int, userRowId: Int, happenedAt: Long, json: JSONObject) {
        val values = android.content.ContentValues().apply {
            put("deviceRowId", deviceRowId)
            put("userRowId", userRowId)
            put("happenedAt", happenedAt)
            put("json", json.toString())
        }
        database.openHelper.writableDatabase.insert(table, 0, values)
    }

    /** The stored reports, oldest first: row id and the report. */
    fun rows(): List<Pair<Int, JSONObject>> {
        val query = RoomSQLiteQuery.acquire("SELECT rowId, json FROM `$table` ORDER BY rowId", 0)
        val cursor: Cursor = p7_2.g(database, query, false)
        try {
            val rows = ArrayList<Pair<Int, JSONObject>>()
            while (cursor.moveToNext()) rows.add(cursor.getInt(0) to JSONObject(cursor.getString(1)))
            return rows
        } finally {
            cursor.close()
            query.release()
        }
    }
}

/** Crashes; the statement deletes one that was sent. */
class CrashStatsDao(db: AppticsDB) : ReportTable(db, "CrashStats") {
    @JvmField
    val __updateSessionStats_long_boolean_int = AppticsStatement(db, "DELETE FROM CrashStats WHERE rowId = ?")
}

/** Non-fatal exceptions; the statement deletes one that was sent. */
class CrashLogEntity(db: AppticsDB) : ReportTable(db, "NonFatalStats") {
    @JvmField
    val __updateSessionStats_long_boolean_int = AppticsStatement(db, "DELETE FROM NonFatalStats WHERE rowId = ?")
}

/** ANRs; the statement deletes one that was sent. */
class AnrLogEntity(db: AppticsDB) : ReportTable(db, "AnrStats") {
    @JvmField
    val __updateSessionStats_long_boolean = AppticsStatement(db, "DELETE FROM AnrStats WHERE rowId = ?")
}

/**
 * Crash reports: stored when they happen (the app is about to stop), sent on the next sync.
 * Nothing is kept while the consent excludes crash tracking.
 */
class ExceptionController(val appticsDb: AppticsDatabaseHolder, val preferences: SharedPreferences) {

    suspend fun sendCrashReport(json: JSONObject, isThrowable: Boolean, isLastSessionReport: Boolean, isAppForeground: Boolean) {
        store(json.put("isforeground", isAppForeground)) { crashStatsDao() }
    }

    /** Stores one report for the current device, and for the current user unless the consent is without PII. */
    internal suspend fun store(json: JSONObject, table: AppticsDB.() -> ReportTable) {
        val state = AppticsCoreGraph.getDeviceTrackingState()
        if (!state.isStatusVerified) return
        val device = deviceManager().currentDeviceInfo()
        val user = if (state.isStatusInactive) null else (AppticsCoreGraph.getAppticsUserManager() as AppticsUserManagerImpl).getCurrentUser()
        appticsDb.withDatabase { table().insert(device.rowId, user?.rowId ?: 0, json.optLong("happenedat", System.currentTimeMillis()), json) }
    }

    suspend fun syncCrashes() {
        send("/api/crashes", { crashStatsDao() }, 1)
        send("/api/crashes", { anrLogDao() }, 3)
    }

    suspend fun syncNonFatals() = send("/api/nonfatals", { nonFatalStatsDao() }, 2)

    suspend fun hasPendingExceptions(): Boolean = appticsDb.withDatabase {
        crashStatsDao().rows().isNotEmpty() || nonFatalStatsDao().rows().isNotEmpty() || anrLogDao().rows().isNotEmpty()
    } as Boolean

    /** Sends each stored report; one the server took is deleted (by [EngagementStatsDeleteTask] [deleteOperation]). */
    private suspend fun send(path: String, table: AppticsDB.() -> ReportTable, deleteOperation: Int) {
        if (!AppticsCoreGraph.getDeviceTrackingState().isStatusVerified) return
        val device = deviceManager().currentDeviceInfo()
        @Suppress("UNCHECKED_CAST")
        val rows = appticsDb.withDatabase { table().rows() } as List<Pair<Int, JSONObject>>
        for ((rowId, json) in rows) {
            val response = AppticsCoreGraph.getAppticsNetwork().makeAuthenticatedRequest(rowId, device.rowId, AppticsRequest("POST", path, json))
            if (!response.isSuccess) return
            appticsDb.withDatabase { EngagementStatsDeleteTask(table(), rowId.toLong(), deleteOperation).call() }
        }
    }
}

/** ANRs found in the exit history: each one is stored once and sent with the crashes. */
class AnrManager(private val exceptionController: ExceptionController) {
    fun report(json: JSONObject, timestamp: Long) {
        val preferences = exceptionController.preferences
        if (timestamp <= preferences.getLong("lastAnrTimestamp", 0L)) return
        preferences.edit().putLong("lastAnrTimestamp", timestamp).apply()
        runBlocking { exceptionController.store(json) { anrLogDao() } }
    }
}

/**
 * The default handler of uncaught exceptions: tells each of [callbacks], then hands the exception on
 * to the handler that was set before.
 */
class AppticsUncaughtExceptionHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    val callbacks = CopyOnWriteArraySet<AppticsExceptionListener>()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        for (callback in callbacks) {
            runCatching { runBlocking { callback.onAppCrash(throwable) } }
        }
        previous?.uncaughtException(thread, throwable)
    }
}
