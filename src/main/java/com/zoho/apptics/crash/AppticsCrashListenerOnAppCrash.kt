/*
 * Runs when the app crashes. It skips React Native JavaScript exceptions, and sends every other
 * throwable as a report through the tracker's exception controller. Debug flags are reset only if
 * that send did not throw.
 */
package com.zoho.apptics.crash

import com.zoho.apptics.core.AppticsDebugFlags

internal suspend fun AppticsCrashListener.onAppCrash(throwable: Throwable) {
    try {
        val isRNCrash = try {
            // Reflection lets this check run without a React Native dependency. A missing class
            // means the crash cannot be a JavaScript exception.
            Class.forName("com.facebook.react.common.JavascriptException").isInstance(throwable)
        } catch (exception: ClassNotFoundException) {
            false
        }

        if (isRNCrash) return

        AppticsCrashTracker.exceptionController.sendCrashReport(
            CrashReportFactory.buildThrowableReport(throwable, null),
            isThrowable = false, isLastSessionReport = false,
            isAppForeground = CrashState.isAppForeground
        )
    } catch (e: Exception) {
        return
    } catch (e: Error) {
        return
    }

    try {
        AppticsDebugFlags.resetState()
    } catch (e: Exception) {
    } catch (e: Error) {
    }
}
