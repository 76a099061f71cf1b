package com.zoho.apptics.core.engage

import androidx.room.RoomSQLiteQuery
import com.zoho.apptics.core.AppticsCoreState
import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.core.device.AppticsDeviceManagerImpl
import com.zoho.apptics.core.device.currentDeviceInfo
import com.zoho.apptics.core.isNetworkAvailable
import com.zoho.apptics.core.network.AppticsRequest
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.user.AppticsUserManagerImpl
import com.zoho.apptics.core.withDatabase
import org.json.JSONObject

// The bodies of AppticsEngagementManagerImpl's calls.

private fun AppticsDB.loadStats(sql: String, vararg args: Long): Any? {
    val query = RoomSQLiteQuery.acquire(sql, args.size)
    args.forEachIndexed { index, arg -> query.bindLong(index + 1, arg) }
    return EngagementStatsLoadTask(engagementStatsDao(), query, if (sql.startsWith("SELECT COUNT")) 3 else 0).call()
}

/**
 * Stores one batch for the current device, and for the current user unless the consent is one
 * without PII ([status] 4 to 6).
 */
internal suspend fun insertInDbBlock(status: Int, manager: AppticsEngagementManagerImpl, unused: Any?, json: JSONObject) {
    val device = (manager.appticsDeviceManager as AppticsDeviceManagerImpl).currentDeviceInfo()
    val user = if (status in 4..6) null else (manager.appticsUserManager as AppticsUserManagerImpl).getCurrentUser()
    val stats = EngagementStats(device.rowId, user?.rowId ?: 0).apply {
        statsJson = json.toString()
        sessionStartTime = AppticsCoreState.sessionStartTime
    }
    manager.appticsDb.withDatabase { EngagementStatsWriteTask(engagementStatsDao(), stats, 0).call() }
}

internal fun engagementCountBlock(): suspend AppticsDB.() -> Any? = { loadStats("SELECT COUNT(*) FROM EngagementStats") }

/** Keeps the engagement in memory; once the kept ones reach the size limit they go to the database. */
internal suspend fun processEngagementBlock(manager: AppticsEngagementManagerImpl, engagement: EngagementPayload) {
    synchronized(manager.inMemEngagements) { manager.inMemEngagements.add(engagement) }
    if (manager.inMemEngagementCount.addAndGet(engagement.size()) >= manager.limit) {
        manager.processInMemEngagements()
    }
}

/**
 * Sends the stored batches, oldest first, each with its device's token. A batch tried more often
 * than allowed is dropped; a batch that fails stays for the next sync.
 */
internal suspend fun syncEngagementsBlock(manager: AppticsEngagementManagerImpl, isSync: Boolean) {
    if (!manager.appticsDeviceTrackingState.isStatusActive() || !manager.context.isNetworkAvailable()) return
    var lastRowId = 0L
    while (true) {
        val next = manager.appticsDb.withDatabase {
            loadStats("SELECT * FROM EngagementStats WHERE rowId > ? ORDER BY rowId LIMIT 1", lastRowId)
        } as EngagementStats? ?: return
        lastRowId = next.rowId.toLong()
        val data = manager.updateAndGetEngagementData(next.rowId, manager) ?: continue
        if (data.retryCount > manager.maxRetryCount) {
            manager.appticsDb.withDatabase { EngagementStatsAcquireTask(engagementStatsDao(), data.rowId, 1).call() }
            continue
        }
        val count = JSONObject(data.statsJson).let { json -> json.keys().asSequence().sumOf { json.optJSONArray(it)?.length() ?: 1 } }
        manager.sendEngagements(manager, count, data.rowId, data.deviceRowId, data.statsJson)
    }
}

/** The request that sends one batch of [totalCount] engagements. */
internal fun sendEngagementsResponseBlock(totalCount: Int, manager: AppticsEngagementManagerImpl, unused: Any?, json: JSONObject) =
    AppticsRequest(
        "POST", "/api/engagements",
        JSONObject().put("count", totalCount).put("sessionstarttime", AppticsCoreState.sessionStartTime).put("data", json)
    )

/**
 * Records the server's answer for the batch sent ([AppticsResponse.rowId]): a taken batch is
 * deleted; a throttled one blocks flushing for a while and does not count as a try; another failure
 * counts, and batches that failed [AppticsEngagementManagerImpl.maxSyncAttempts] times are deleted.
 */
internal fun updateEngagementsWithResponseBlock(
    response: AppticsResponse, totalCount: Int, manager: AppticsEngagementManagerImpl
): suspend AppticsDB.() -> Any? = {
    val dao = engagementStatsDao()
    val now = System.currentTimeMillis()
    when (response.status) {
        AppticsResponse.StatusCodes.SUCCESS -> {
            EngagementStatsAcquireTask(dao, response.rowId, 1).call()
            manager.preferences.edit().putLong("lastEngagementSyncedTime", now).putBoolean("isEngagementSyncBlocked", false).apply()
        }
        AppticsResponse.StatusCodes.THROTTLED -> {
            EngagementStatsUpdateTask(dao, now, response.rowId, 0).call()
            manager.preferences.edit().putLong("lastEngagementSyncedTime", now).putBoolean("isEngagementSyncBlocked", true).apply()
        }
        else -> {
            EngagementStatsAcquireTask(dao, response.rowId, 0).call()
            EngagementStatsAcquireTask(dao, manager.maxSyncAttempts, 2).call()
        }
    }
}

internal fun engagementByRowIdBlock(rowId: Int): suspend AppticsDB.() -> Any? = {
    loadStats("SELECT * FROM EngagementStats WHERE rowId = ?", rowId.toLong())
}

/** Stores the batch's try count and stamps this try. */
internal fun updateEngagementRetryBlock(data: EngagementStats): suspend AppticsDB.() -> Any? = {
    EngagementStatsWriteTask(engagementStatsDao(), data, 1).call()
    EngagementStatsUpdateTask(engagementStatsDao(), System.currentTimeMillis(), data.rowId, 1).call()
}

/** Whether batches are still waiting to be sent. */
suspend fun AppticsEngagementManagerImpl.hasPendingEngagements(): Boolean = isEngagementDataAvailable()
