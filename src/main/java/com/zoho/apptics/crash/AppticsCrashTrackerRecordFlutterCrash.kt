/*
 * Sends a Flutter crash, given as an issue name and stack trace, as a Flutter-type crash report.
 * It is always marked as a current-session, foreground report.
 */
package com.zoho.apptics.crash

import com.zoho.apptics.core.exceptions.PlatformCrashType

internal suspend fun AppticsCrashTracker.recordFlutterCrash(issueName: String, stacktrace: String) {
    exceptionController.sendCrashReport(
        CrashReportFactory.createCrashJson(
            issueName,
            stacktrace,
            PlatformCrashType.FLUTTER_CRASH,
            null
        ),
        isLastSessionReport = false,
        isThrowable = false,
        isAppForeground = true
    )
}
