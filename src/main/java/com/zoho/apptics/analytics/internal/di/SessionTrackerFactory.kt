/*
 * Supplies a new SessionTracker that reads the analytics module's shared preferences, looked up
 * through AnalyticsModuleRegistry when it is invoked.
 */
package com.zoho.apptics.analytics.internal.di

import com.zoho.apptics.analytics.AnalyticsModuleRegistry
import sessions.SessionTracker

internal object SessionTrackerFactory : () -> SessionTracker {
    override fun invoke(): SessionTracker {
        return SessionTracker(AnalyticsModuleRegistry.module.sharedPreferences)
    }
}
