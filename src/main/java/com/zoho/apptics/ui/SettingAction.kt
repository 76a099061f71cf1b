/*
 * Implementations back the settings screen: the getters supply what it shows, and the two setters
 * store the user's choice of tracking state and of log tracking.
 */
package com.zoho.apptics.ui

import com.zoho.apptics.common.AppticsTrackingState

/** What the analytics settings screen reads and changes. */
interface SettingAction {
    fun getVersion(): Int
    fun isLoggerEnabled(): Boolean
    fun setTrackingState(trackingState: AppticsTrackingState)
    fun getTrackingState(): AppticsTrackingState
    fun isLogsTrackingEnabled(): Boolean
    fun setLogsTrackingEnabled(state: Boolean)
    fun isCrashTrackerEnabled(): Boolean
}
