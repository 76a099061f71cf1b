/*
 * Holds lazily created, process-wide crash module singletons, the crash listener and activity
 * lifecycle listener, plus a foreground flag.
 */
package com.zoho.apptics.crash

import com.zoho.apptics.core.di.AppticsCoreGraph

internal object AppticsCrashGraph {
    val crashTracker by lazy {
        AppticsCoreGraph.appContext
        AppticsCrashListener()
    }

    var isAppForeground = false

    val activityLifeCycle by lazy {
        CrashActivityLifeCycleListener()
    }
}
