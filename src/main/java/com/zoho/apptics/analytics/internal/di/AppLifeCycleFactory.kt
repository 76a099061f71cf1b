/*
 * Supplies a new AppLifecycleTracker built from both the session tracker and the screen tracker
 * held in ZAnalyticsGraph.
 */
package com.zoho.apptics.analytics.internal.di

import lifecycle.AppLifecycleTracker

internal object AppLifeCycleFactory : () -> AppLifecycleTracker {
    override fun invoke(): AppLifecycleTracker {
        return AppLifecycleTracker(ZAnalyticsGraph.sessionTracker.value, ZAnalyticsGraph.screenTracker.value)
    }
}
