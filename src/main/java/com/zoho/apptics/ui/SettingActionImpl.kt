/*
 * Connects the settings screen's SettingAction calls to the Apptics core. Consent is read and
 * written through the device tracking state from AppticsCoreGraph, module presence comes from
 * AppticsCoreState, and the logs choice is a boolean kept under the key "isLogsTrackingEnabled" in
 * the remote logging manager's preferences.
 */
package com.zoho.apptics.ui

import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.core.AppticsCoreState
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.device.DeviceTrackingStateImpl
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.remotelogging.RemoteLoggingImpl

internal class SettingActionImpl : SettingAction {

    fun isTrackingEnabled() = AppticsCoreGraph.getDeviceTrackingState().isStatusActive()

    override fun getVersion() = AppticsCoreState.version


    override fun isLoggerEnabled() = AppticsCoreState.findModule(AppticsModule.Modules.LOGGER) != null

    override fun setTrackingState(trackingState: AppticsTrackingState) {
        AppticsCoreGraph.getDeviceTrackingState().setDeviceTrackingStatus(trackingState.value)
    }

    override fun getTrackingState(): AppticsTrackingState {
        val deviceTrackingState = AppticsCoreGraph.getDeviceTrackingState().getDeviceTrackingStatus()
        // The stored raw value is matched against each constant's value field; a value that
        // matches none yields UNKNOWN instead of failing.
        return AppticsTrackingState.values().firstOrNull { it.value == deviceTrackingState } ?: AppticsTrackingState.UNKNOWN
    }

    override fun isLogsTrackingEnabled(): Boolean {
        val remoteLoggingManager = AppticsCoreGraph.getRemoteLogsManager() as RemoteLoggingImpl
        // The stored logs flag counts only while device tracking is active; otherwise false is
        // returned whatever the preference holds, and an unset preference also reads as false.
        if ((remoteLoggingManager.getDeviceTrackingState() as DeviceTrackingStateImpl).isStatusActive()) {
            return remoteLoggingManager.getPreferences().getBoolean("isLogsTrackingEnabled", false)
        }
        return false
    }

    /**
     * The flag is written even while tracking is inactive, and isLogsTrackingEnabled reports it
     * once the status becomes active.
     */
    override fun setLogsTrackingEnabled(state: Boolean) {
        (AppticsCoreGraph.getRemoteLogsManager() as RemoteLoggingImpl).getPreferences().edit().putBoolean("isLogsTrackingEnabled", state).apply()
    }

    override fun isCrashTrackerEnabled() = AppticsCoreState.findModule(AppticsModule.Modules.CRASH_TRACKER) != null

}
