/*
 * Collects engagement records in memory, stores them as one grouped JSON batch in the local
 * database, and sends stored batches to the server. Callers add records through processEngagement.
 * When its time throttles allow, flush runs processInMemEngagements under processLock and then, if
 * the network is up, syncEngagements under flushLock. The in-memory list and its count are shared
 * by these paths and are reset together after each batch is built. Device tracking state and org
 * tracking status decide whether records are kept at all. sendEngagements writes the server reply
 * back to the database, or a failure it builds itself when the request throws.
 */
package com.zoho.apptics.core.engage

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.zoho.apptics.core.AppticsDatabaseHolder
import com.zoho.apptics.core.DebugUtils
import com.zoho.apptics.core.isNetworkAvailable
import com.zoho.apptics.core.withDatabase
import com.zoho.apptics.core.device.AppticsDeviceManager
import com.zoho.apptics.core.device.DeviceTrackingStateImpl
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.network.AppticsNetworkManager
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.user.AppticsUserManager
import logging.DebugLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs

/**
 * workerDispatcher defaults to Dispatchers.IO, and database inserts and syncs both run on it, so
 * another dispatcher can be passed in, for example in tests.
 */
class AppticsEngagementManagerImpl(
    val context: Context,
    val appticsDb: AppticsDatabaseHolder,
    val appticsAuthProtocol: AppticsNetworkManager,
    val appticsDeviceManager: AppticsDeviceManager,
    val appticsUserManager: AppticsUserManager,
    val appticsDeviceTrackingState: DeviceTrackingStateImpl,
    internal val preferences: SharedPreferences,
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.IO
) : EngagementManager {

    internal val limit = 10000
    internal val inMemEngagements = ArrayList<EngagementPayload>()
    /**
     * Set back to 0 at every place in this file that clears inMemEngagements, so the list and its
     * count are reset as a pair.
     */
    internal val inMemEngagementCount = AtomicInteger(0)
    internal val maxRetryCount = 3
    internal val maxSyncAttempts = 3

    /**
     * A letter followed by up to 49 letters, digits or underscores, so 1 to 50 characters in all:
     * "a_1" matches, while "1a" and any 51-character name do not.
     */
    internal val validNamePattern = "^[a-zA-Z][a-zA-Z0-9_]{0,49}$"
    internal val statusCode101 = 101
    internal val statusCode102 = 102
    internal val statusCode103 = 103
    internal val statusCode104 = 104
    /**
     * Holds the lastAttemptTime a row had before updateAndGetEngagementData overwrote it.
     */
    private val lastEngagementTime = AtomicLong(0)
    /**
     * These are two separate locks, so storing the in-memory batch and sending stored batches do
     * not block each other.
     */
    private val processLock = Mutex()
    private val flushLock = Mutex()

    internal suspend fun flush() {
        DebugLogger.log("Flush Engagement Data")

        // A lastEngagementSyncedTime of 0 (never synced) gives a huge elapsed value, so neither
        // throttle below applies; abs also covers a stored time that is ahead of the clock.
        val timeElapsed = abs(
            preferences.getLong("lastEngagementSyncedTime", 0L) - System.currentTimeMillis()
        )
        // Example: a sync 10000 ms ago gives 10000, which is inside 1..15000, so the flush is
        // skipped; at 20000 ms it goes on. An elapsed value of exactly 0 falls outside the range.
        if (timeElapsed in 1..15000) {
            DebugLogger.log("Engagement data cannot be flushed within 15seconds interval.")
            return
        }
        // While isEngagementSyncBlocked is set the wait widens to a minute: 30000 ms passes the
        // first check but stops here, and 60000 ms is let through.
        if (preferences.getBoolean("isEngagementSyncBlocked", false) && timeElapsed < 60000) {
            DebugLogger.log("Engagement data cannot be flushed at this moment, Throttling Error.")
            return
        }

        // Memory is saved to the database before the network check, so records are kept while
        // offline and can be sent by a later sync.
        processInMemEngagements()

        val connectivityMgr = context.isNetworkAvailable()
        if (connectivityMgr) {
            syncEngagements(true)
        }
    }

    /**
     * Called only from processInMemEngagements under processLock, and it groups records by type so
     * that each type becomes one array.
     */
    private fun buildPayload(): JSONObject? {

        val sessionArray = JSONArray()
        val eventArray = JSONArray()
        val screenArray = JSONArray()
        val apiArray = JSONArray()
        val appUpdateArray = JSONArray()
        val rateUsArray = JSONArray()
        val rcArray = JSONArray()
        val crossPromoArray = JSONArray()

        inMemEngagements.forEach {
            val json = it.toJson()
            // Records whose toJson gives null, and types not matched below, are left out of the
            // batch.
            if (json != null) {
                when(it.type()) {
                    AppticsEngagementType.SESSION -> sessionArray.put(json)
                    AppticsEngagementType.EVENT -> eventArray.put(json)
                    AppticsEngagementType.SCREEN -> screenArray.put(json)
                    AppticsEngagementType.API -> apiArray.put(json)
                    AppticsEngagementType.APP_UPDATES_POPUP -> appUpdateArray.put(json)
                    AppticsEngagementType.RATE_US -> rateUsArray.put(json)
                    AppticsEngagementType.RC -> rcArray.put(json)
                    AppticsEngagementType.CROSS_PROMO -> crossPromoArray.put(json)
                    else -> Unit
                }
            }
        }

        val payloadJson = JSONObject()
        if (sessionArray.length() > 0) payloadJson.put(AppticsEngagementType.SESSION.value, sessionArray)
        if (eventArray.length() > 0) payloadJson.put(AppticsEngagementType.EVENT.value, eventArray)
        if (screenArray.length() > 0) payloadJson.put(AppticsEngagementType.SCREEN.value, screenArray)
        if (apiArray.length() > 0) payloadJson.put(AppticsEngagementType.API.value, apiArray)
        // App-update popup records sit one level deeper, inside an "appupdates" object keyed by
        // their type value.
        if (appUpdateArray.length() > 0) payloadJson.put("appupdates", JSONObject().apply {
            put(AppticsEngagementType.APP_UPDATES_POPUP.value, appUpdateArray)
        })
        if (rateUsArray.length() > 0) payloadJson.put(AppticsEngagementType.RATE_US.value, rateUsArray)
        if (crossPromoArray.length() > 0) payloadJson.put(AppticsEngagementType.CROSS_PROMO.value, crossPromoArray)
        if (rcArray.length() > 0) payloadJson.put(AppticsEngagementType.RC.value, rcArray)

        // Returns null when every array is empty, so the caller skips the database insert.
        return if (payloadJson.length() > 0) payloadJson else null
    }

    private suspend fun insertInDb(json: JSONObject) {

        // With org tracking off nothing is stored here, and processInMemEngagements still clears
        // the list afterwards.
        if (!appticsUserManager.getOrgTrackingStatus()) {
            if (DebugUtils.isDebugLogEnabled()) {
                Log.d(
                    "Apptics Debug", "Engagement tracking for the current customer ID is turned off " +
                            "in the Apptics Console.", null
                )
            }
            return
        }

        // The status is read before the active check so that the same value is handed to the
        // insert.
        val status = appticsDeviceTrackingState.getDeviceTrackingStatus()
        if (!appticsDeviceTrackingState.isStatusActive()) {
            // When device tracking is inactive, the pending records are dropped from memory.
            inMemEngagements.clear()
            inMemEngagementCount.set(0)
            return
        }

        withContext(workerDispatcher) {
            insertInDbBlock(status, this@AppticsEngagementManagerImpl, null, json)
        }
    }

    internal suspend fun isEngagementDataAvailable() : Boolean {
        val result = appticsDb.withDatabase(engagementCountBlock())
        // A null count from the database counts as no data.
        return (result as Int?)?.let { it > 0 } ?: false
    }

    internal fun processEngagement(engagement: EngagementPayload) {
        // Records that arrive while tracking is inactive are dropped, not queued.
        if (!appticsDeviceTrackingState.isStatusActive()) {
            if (DebugUtils.isDebugLogEnabled()) {
                Log.d(
                    "Apptics Debug",
                    "Usage tracking has been disabled, engagement will not be tracked.",
                    null
                )
            }
            return
        }

        // Runs in a new scope on the worker dispatcher; the engagement is in memory before the caller
        // goes on (a flush that follows finds it), the rest of its handling is not waited for.
        CoroutineScope(workerDispatcher).launch(start = CoroutineStart.UNDISPATCHED) {
            processEngagementBlock(this@AppticsEngagementManagerImpl, engagement)
        }
    }

    internal suspend fun processInMemEngagements() {

        // Unlike insertInDb, these early returns leave the in-memory list intact for a later call.
        if (!appticsDeviceTrackingState.isStatusActive()) {
            return
        }

        if (DebugUtils.isTrackingDisabled()
            || !AppticsCoreGraph.getSharedPreferences().getBoolean("engagement_tracking_status", true)
        ) {
            return
        }

        // The lock stops two callers from building and inserting the same in-memory list twice.
        processLock.withLock {
            val json = buildPayload()
            json?.let {
                insertInDb(json)
            }
            // The list is cleared even when buildPayload returned null or insertInDb stored
            // nothing, so records that gave no JSON are discarded.
            inMemEngagements.clear()
            inMemEngagementCount.set(0)
        }
    }

    // One send at a time: a flush and the background sync would otherwise both send the same stored batch.
    suspend fun syncEngagements(isSync: Boolean) = flushLock.withLock {
        // Mutex is not reentrant, so nothing run inside this block may call syncEngagements again,
        // or it would wait forever.
        withContext(workerDispatcher) {
            syncEngagementsBlock(
                this@AppticsEngagementManagerImpl,
                isSync
            )
        }
    }

    // Sends the engagement payload to the server and stores the server's response in the DB
    internal suspend fun sendEngagements(
        engageManager: AppticsEngagementManagerImpl,
        totalCount: Int,
        lastRowId: Int,
        deviceRowId: Int,
        jsonPayload: String
    ): AppticsResponse =
        if (!engageManager.context.isNetworkAvailable()) {
            // When offline, a failure response is returned without touching the database, unlike
            // the failure path below.
            AppticsResponse(null).apply {
                isSuccess = false
                setStatusCode(AppticsResponse.StatusCodes.UNKNOWN_FAILURE)
            }
        } else {
            (try {
                val json = JSONObject(jsonPayload)
                // If the first rate-us entry has popupsource, the whole rate-us array is removed
                // from the outgoing JSON; the jsonPayload string passed in is not changed.
                if (json.has(AppticsEngagementType.RATE_US.value)) {
                    json.getJSONArray(AppticsEngagementType.RATE_US.value)?.let { rateUsArray ->
                        if (rateUsArray.length() > 0) {
                            rateUsArray.getJSONObject(0)?.let { rateUsObject ->
                                if (rateUsObject.has("popupsource")) {
                                    json.remove(AppticsEngagementType.RATE_US.value)
                                }
                            }
                        }
                    }
                }

                with(engageManager.appticsAuthProtocol) {
                    // The request body built here is passed, together with lastRowId and
                    // deviceRowId, to makeAuthenticatedRequest.
                    sendEngagementsResponseBlock(
                        totalCount,
                        engageManager,
                        null,
                        json
                    ).let {
                        makeAuthenticatedRequest(lastRowId, deviceRowId, it)
                    }
                }
            } catch (e: Throwable) {
                // Any Throwable, including bad JSON in jsonPayload, becomes null and falls through
                // to the failure response, which is then written to the database like a real
                // reply.
                null
            } ?: AppticsResponse(null).apply {
                isSuccess = false
                setStatusCode(AppticsResponse.StatusCodes.UNKNOWN_FAILURE)
            }).also { response ->
                engageManager.appticsDb.withDatabase(
                    updateEngagementsWithResponseBlock(
                        response,
                        totalCount,
                        engageManager
                    )
                )
            }
        }

    // This method is to get the existing sync status, update the retry count and timestamp and put it in DB for the specified rowID
    internal suspend fun updateAndGetEngagementData(
        rowId: Int,
        engageManager: AppticsEngagementManagerImpl
    ): EngagementStats? {
        // A missing row yields null, and nothing is written.
        val data = engageManager.appticsDb.withDatabase(engagementByRowIdBlock(rowId)) as EngagementStats?
        if (data == null) {
            val message = "Engagement with rowId $rowId not found."
            if (DebugUtils.isDebugLogEnabled()) {
                Log.d("Apptics Debug", message, null)
            }
            return null
        } else {
            // Remember the last attempt time of this engagement
            engageManager.lastEngagementTime.set(data.lastAttemptTime)

            // Initialize retry and timestamp values if first-time usage
            if (data.retryCount == 0) {
                // Example: a stored count of 0 becomes 1 and firstAttemptTime is set; a stored 2
                // becomes 3 and firstAttemptTime is kept.
                data.retryCount = 1
                data.firstAttemptTime = System.currentTimeMillis()
            } else {
                // Increment retry count for subsequent usage
                data.retryCount += 1
            }
            // This is a fresh clock read, so on a first attempt it can be a millisecond or so
            // after firstAttemptTime.
            data.lastAttemptTime = System.currentTimeMillis()

            // Update database with new values
            engageManager.appticsDb.withDatabase(
                updateEngagementRetryBlock(data)
            )

            // Debugging log
            if (DebugUtils.isDebugLogEnabled()) {
                Log.d(
                    "Apptics Debug",
                    "Engagement with rowId $rowId updated with retry count ${data.retryCount} " +
                            "and timestamps. First Attempt: ${data.firstAttemptTime}, " +
                            "Last Attempt: ${data.lastAttemptTime}",
                    null
                )
            }
        }
        // The updated object is returned, so callers see the new retry count without reading the
        // row again.
        return data
    }
}
