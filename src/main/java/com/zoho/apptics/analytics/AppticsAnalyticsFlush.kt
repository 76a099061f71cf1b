package com.zoho.apptics.analytics

/**
 * Flushes the stored analytics events.
 */
suspend fun flushAnalytics() {
    // Delegates to the registry's module and suspends until its engagement flush returns.
    AnalyticsModuleRegistry.module.flushEvents()
}
