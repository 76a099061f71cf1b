/*
 * Supplies a new ApiTracker built on ZAnalyticsGraph's session tracker each time it is invoked.
 */
package com.zoho.apptics.analytics.internal.di

import apis.ApiTracker

internal object ApiTrackerFactory : () -> ApiTracker {
    override fun invoke(): ApiTracker {
        return ApiTracker(ZAnalyticsGraph.sessionTracker.value)
    }
}
