/*
 * Supplies a new EventTracker built on ZAnalyticsGraph's screen tracker each time it is invoked.
 */
package com.zoho.apptics.analytics.internal.di

import events.EventTracker

internal object EventTrackerFactory: () -> EventTracker {
    override fun invoke(): EventTracker {
        return EventTracker(ZAnalyticsGraph.screenTracker.value)
    }
}
