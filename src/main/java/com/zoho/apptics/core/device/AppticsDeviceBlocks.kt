package com.zoho.apptics.core.device

import androidx.room.RoomSQLiteQuery
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.network.AppticsRequest
import com.zoho.apptics.core.withDatabase
import kotlinx.coroutines.sync.withLock

// The suspend bodies of AppticsDeviceManagerImpl (its AppticsDeviceManagerImpl$…$2 blocks call them).

/** The newest row, or null when the device was never stored. */
private suspend fun AppticsDeviceManagerImpl.latestRow() = appticsDb.withDatabase {
    DeviceInfoQueryCallable(deviceInfoDao(), RoomSQLiteQuery.acquire("SELECT * FROM AppticsDeviceInfo ORDER BY rowId DESC LIMIT 1", 0), 1).call()
} as AppticsDeviceInfo?

/**
 * The device as stored, stored first when it is new. When the device or app changed since (another
 * version, another carrier), the row is rewritten, keeping the server's ids, and marked to be sent again.
 */
internal suspend fun currentDeviceInfoBlock(manager: AppticsDeviceManagerImpl): AppticsDeviceInfo = manager.registrationMutex.mutex.withLock {
    val built = AppticsDeviceManagerImpl.buildDeviceInfo(manager, manager.context)
    val stored = manager.latestRow()
    if (stored != null && stored == built) return@withLock stored
    if (stored != null) {
        built.rowId = stored.rowId
        built.deviceId = stored.deviceId
        built.anonymousId = stored.anonymousId
        manager.appticsDb.withDatabase { DeviceInfoTask(deviceInfoDao(), built, 1).call() }
    } else {
        built.rowId = (manager.appticsDb.withDatabase { DeviceInfoTask(deviceInfoDao(), built, 0).call() } as Long).toInt()
    }
    built
}

internal suspend fun deviceInfoWithIdBlock(manager: AppticsDeviceManagerImpl, id: Int): AppticsDeviceInfo? =
    manager.appticsDb.withDatabase {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM AppticsDeviceInfo WHERE rowId = ?", 1)
        query.bindLong(1, id.toLong())
        DeviceInfoQueryCallable(deviceInfoDao(), query, 2).call()
    } as AppticsDeviceInfo?

/** At start: stores the device and registers it, or sends what changed. */
internal suspend fun initBlock(manager: AppticsDeviceManagerImpl) {
    syncDeviceWithRetryBlock(manager, 3)
}

/**
 * Sends the device to the server: a new one is registered (the server answers its ids and a token),
 * a known one is updated with its ids. True when the server took it.
 */
internal suspend fun registerOrUpdateDeviceBlock(
    manager: AppticsDeviceManagerImpl, info: AppticsDeviceInfo, rsaKey: String?, isImeiChanged: Boolean, isUpdateRequest: Boolean
): Boolean {
    val body = info.toJson().put("uuid", info.uuid).put("imeichanged", isImeiChanged)
    if (rsaKey != null) body.put("rsakey", rsaKey)
    val deviceId = info.deviceId
    val request = if (isUpdateRequest && deviceId != null) {
        info.deviceIdentifier = deviceId
        info.toDeviceIdsJson()?.let { ids -> body.put("ids", ids) }
        AppticsRequest("PUT", "/api/device/$deviceId", body)
    } else {
        AppticsRequest("POST", "/api/device", body)
    }
    val response = manager.appticsNetwork.request(request, manager.appticsJwtManager.getToken(info.rowId))
    val answer = response.body
    if (!response.isSuccess || answer == null) return false
    info.deviceId = answer.optString("deviceid", deviceId ?: "")
    info.anonymousId = answer.optString("anonymousid", info.anonymousId ?: "")
    info.deviceTypeId = answer.optLong("devicetypeid", info.deviceTypeId)
    info.timeZoneId = answer.optLong("timezoneid", info.timeZoneId)
    info.modelId = answer.optLong("modelid", info.modelId)
    info.osVersionId = answer.optLong("osversionid", info.osVersionId)
    info.flagTime = System.currentTimeMillis()
    info.isDirty = false
    info.isAnonDirty = false
    answer.optString("token").takeIf { it.isNotEmpty() }?.let { manager.appticsJwtManager.saveToken(info.rowId, it) }
    manager.appticsDb.withDatabase { DeviceInfoTask(deviceInfoDao(), info, 1).call() }
    return true
}

/** Sends the device while it is unsent, up to [retryCount] tries; [AppticsDeviceManagerImpl.syncStatus] is 1 once sent, 0 when not. */
internal suspend fun syncDeviceWithRetryBlock(manager: AppticsDeviceManagerImpl, retryCount: Int): Boolean = manager.syncMutex.mutex.withLock {
    val info = currentDeviceInfoBlock(manager)
    val hasToken = manager.appticsJwtManager.getToken(info.rowId) != null
    var sent = !info.isDirty && hasToken
    var tries = 0
    // A known device is updated with its token; without one it is registered anew.
    while (!sent && tries < retryCount) {
        sent = registerOrUpdateDeviceBlock(manager, info, info.appticsRsaKey, false, info.deviceId != null && hasToken)
        tries++
    }
    manager.syncStatus = if (sent) 1 else 0
    sent
}

/** The Java continuation-passing members with their results typed. */
suspend fun AppticsDeviceManagerImpl.currentDeviceInfo(): AppticsDeviceInfo = getCurrentDeviceInfo() as AppticsDeviceInfo

suspend fun AppticsDeviceManagerImpl.syncDevice(retryCount: Int): Boolean = syncDeviceWithRetry(retryCount) as Boolean

/** The device manager the module graph holds. */
internal fun deviceManager() = AppticsCoreGraph.getAppticsDeviceManager() as AppticsDeviceManagerImpl
