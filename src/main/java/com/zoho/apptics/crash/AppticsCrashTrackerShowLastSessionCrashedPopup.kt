/*
 * Sends a stored previous-session crash as a last-session report, then marks it tracked in
 * preferences once sending returns.
 */
package com.zoho.apptics.crash

import org.json.JSONObject

internal suspend fun AppticsCrashTracker.showLastSessionCrashedPopup(lastCrashObj: JSONObject) {
    appticsExceptionManager.value.sendCrashReport(
        lastCrashObj,
        isLastSessionReport = true,
        isThrowable = true,
        isAppForeground = false
    )
    appticsExceptionManager.value.preferences.edit().putBoolean("isLastCrashTracked", true)
        .apply()
}
