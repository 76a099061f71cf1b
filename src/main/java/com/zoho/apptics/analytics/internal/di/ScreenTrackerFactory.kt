/*
 * Supplies a new ScreenTracker with no dependencies, so each invocation builds a separate
 * instance.
 */
package com.zoho.apptics.analytics.internal.di

import screens.ScreenTracker

internal object ScreenTrackerFactory : () -> ScreenTracker {
    override fun invoke(): ScreenTracker {
        return ScreenTracker()
    }
}
