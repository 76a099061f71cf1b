package com.zoho.apptics.core.user

import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.getAppticsConfig
import com.zoho.apptics.core.network.AppticsRequest
import com.zoho.apptics.core.device.currentDeviceInfo
import com.zoho.apptics.core.device.deviceManager
import com.zoho.apptics.core.runOnAppticsDb
import org.json.JSONObject

// The bodies of AppticsUserManagerImpl's calls; they run on Dispatchers.IO.

private suspend fun <T> users(block: suspend UserDao.() -> T): T = AppticsCoreGraph.getAppticsDB().runOnAppticsDb { userDao().block() }

/** At start: sends the current user if the server has not got it yet. */
internal suspend fun AppticsUserManagerImpl.initBlock() {
    syncUserWithRetryBlock(3, false)
}

/** Makes the user current (stored first when new) and sends it to the server. */
internal suspend fun AppticsUserManagerImpl.addUserBlock(userId: String, appVersionId: String?) {
    val versionId = appVersionId ?: getAppticsConfig().appVersionId
    val user = users { getUser(userId, versionId) } ?: AppticsUserInfo(userId, versionId, true).also { info ->
        info.rowId = users { insertUser(info) }
    }
    user.isCurrent = true
    users { updateUserAndUpdateIsCurrent(user) }
    syncUserWithRetryBlock(3, false)
}

internal suspend fun AppticsUserManagerImpl.getCurrentUserBlock(): AppticsUserInfo? = users { getCurrentUser() }

internal suspend fun AppticsUserManagerImpl.markUserIdAsObtainedFromOldSDKBlock(userId: String) {
    val user = users { getCurrentUser() }?.takeIf { it.userId == userId } ?: return
    user.userIdObtainedFromOldSdk = true
    users { updateUser(user) }
}

/** The user is signed out: no longer current. Its row stays for the engagements recorded under it. */
internal suspend fun AppticsUserManagerImpl.removeUserBlock(userId: String, appVersionId: String) {
    val user = users { getUser(userId, appVersionId) } ?: return
    user.isCurrent = false
    users { updateUser(user) }
}

/**
 * Registers the current user with the server (for its apptics id) when it has none yet, or always
 * with [resync]; up to [maxRetryLimit] tries. True when the user is known to the server.
 */
internal suspend fun AppticsUserManagerImpl.syncUserWithRetryBlock(maxRetryLimit: Int, resync: Boolean): Boolean {
    val user = users { getCurrentUser() } ?: return false
    if (user.appticsId.isNotEmpty() && !resync) return true
    val device = deviceManager().currentDeviceInfo()
    val body = JSONObject().put("userid", user.userId).put("appversionid", user.appVersionId).put("orgid", user.orgId)
    repeat(maxRetryLimit) {
        val response = AppticsCoreGraph.getAppticsNetwork().makeAuthenticatedRequest(0, device.rowId, AppticsRequest("POST", "/api/user", body))
        val answer = response.body
        if (response.isSuccess && answer != null) {
            user.appticsId = answer.optString("appticsid")
            user.deviceId = device.deviceId ?: ""
            user.orgTrackingEnabled = answer.optBoolean("orgtracking", user.orgTrackingEnabled)
            users { updateUser(user) }
            return true
        }
    }
    return false
}
