/*
 * Supplies, as a no-argument function, a new ActivityLifecycleTracker wired to ZAnalyticsGraph's
 * shared screen tracker.
 */
package com.zoho.apptics.analytics.internal.di

import lifecycle.ActivityLifecycleTracker

internal object ActivityLifeCycleFactory : () -> ActivityLifecycleTracker {
    override fun invoke(): ActivityLifecycleTracker {
        return ActivityLifecycleTracker(ZAnalyticsGraph.screenTracker.value)
    }
}
