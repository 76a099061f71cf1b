/*
 * Sends a JavaScript crash as a JS-type crash report, always marked as a current-session,
 * foreground, non-throwable report.
 */
package com.zoho.apptics.crash

import com.zoho.apptics.core.exceptions.PlatformCrashType

internal suspend fun AppticsCrashTracker.recordJsCrash(issueName: String, stacktrace: String) {
    exceptionController.sendCrashReport(
        CrashReportFactory.createCrashJson(
            issueName,
            stacktrace,
            PlatformCrashType.JS_CRASH,
            null
        ),
        isLastSessionReport = false,
        isThrowable = false,
        isAppForeground = true
    )
}
