/*
 * Sends the collected system log lines to the server in one POST and prunes them afterwards.
 * syncLogs copies the shared list under FeedbackLogStore.systemLogsLock and sends the copy without
 * holding the lock. Only after a successful answer does it take the lock again to remove the sent
 * lines. The two getters expose the constructor's state.
 */
package com.zoho.apptics.core.remotelogging

import android.content.SharedPreferences
import com.zoho.apptics.core.device.DeviceTrackingStateImpl
import com.zoho.apptics.core.device.currentDeviceInfo
import com.zoho.apptics.core.device.deviceManager
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.network.AppticsRequest
import com.zoho.apptics.feedback.FeedbackLogStore
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends the app's system logs (kept in [FeedbackLogStore]) when the user allowed logs
 * ("isLogsTrackingEnabled") and usage tracking is on; sent lines are dropped from the store.
 */
internal class RemoteLoggingImpl(private val deviceTrackingState: DeviceTrackingStateImpl, private val preferences: SharedPreferences) {
    fun getDeviceTrackingState() = deviceTrackingState

    fun getPreferences() = preferences

    suspend fun syncLogs() {
        // Both must hold; the preference reads as false when it was never set.
        if (!deviceTrackingState.isStatusActive() || !preferences.getBoolean("isLogsTrackingEnabled", false)) return
        // The lock is held only for the copy, so the network call below does not block writers to
        // the store.
        val lines = synchronized(FeedbackLogStore.systemLogsLock) { ArrayList(FeedbackLogStore.systemLogs) }
        if (lines.isEmpty()) return
        val device = deviceManager().currentDeviceInfo()
        val body = JSONObject().put("logs", JSONArray(lines))
        // On any failure nothing is removed, and the same lines are sent again on the next sync.
        if (AppticsCoreGraph.getAppticsNetwork().makeAuthenticatedRequest(0, device.rowId, AppticsRequest("POST", "/api/logs", body)).isSuccess) {
            // Removing by value rather than clearing keeps lines appended while the request was in
            // flight; each sent line removes one matching entry.
            synchronized(FeedbackLogStore.systemLogsLock) { for (line in lines) FeedbackLogStore.systemLogs.remove(line) }
        }
    }
}
