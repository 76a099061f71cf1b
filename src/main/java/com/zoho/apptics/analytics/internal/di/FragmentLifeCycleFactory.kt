/*
 * Supplies, as a no-argument function, a new FragmentLifecycleTracker wired to ZAnalyticsGraph's
 * shared screen tracker.
 */
package com.zoho.apptics.analytics.internal.di

import lifecycle.FragmentLifecycleTracker

internal object FragmentLifeCycleFactory : () -> FragmentLifecycleTracker {
    override fun invoke(): FragmentLifecycleTracker {
        return FragmentLifecycleTracker(ZAnalyticsGraph.screenTracker.value)
    }
}
