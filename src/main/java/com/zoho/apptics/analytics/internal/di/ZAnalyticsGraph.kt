package com.zoho.apptics.analytics.internal.di

/** The analytics trackers, each built on first use by its factory. */
internal object ZAnalyticsGraph {
    val screenTracker = lazy(ScreenTrackerFactory)
    val sessionTracker = lazy(SessionTrackerFactory)
    val activityLifeCycle = lazy(ActivityLifeCycleFactory)
    val appLifeCycle = lazy(AppLifeCycleFactory)
    val fragmentLifeCycle = lazy(FragmentLifeCycleFactory)
    val eventTracker = lazy(EventTrackerFactory)
    val apiTracker = lazy(ApiTrackerFactory)
}
