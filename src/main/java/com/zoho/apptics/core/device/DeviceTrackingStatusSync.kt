package com.zoho.apptics.core.device

import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.network.AppticsRequest
import org.json.JSONObject

/**
 * Sends the stored consent to the server with the device's ids; once the server has it, the status
 * is no longer marked to be sent. A device not yet registered sends it with its registration later.
 */
internal suspend fun DeviceTrackingStateImpl.sendDeviceTrackingStatus() {
    val manager = deviceManager()
    val info = manager.currentDeviceInfo()
    val deviceId = info.deviceId ?: return
    val body = JSONObject().put("trackingstatus", getDeviceTrackingStatus())
    val response = AppticsCoreGraph.getAppticsNetwork()
        .makeAuthenticatedRequest(0, info.rowId, AppticsRequest("PUT", "/api/device/$deviceId/trackingstatus", body))
    if (response.isSuccess) {
        AppticsCoreGraph.getSharedPreferences().edit().putBoolean("isTrackingStatusDirty", false).apply()
    }
}
