/*
 * Exposes the analytics module's context, preferences, module type and lifecycle hooks to the
 * core, and sends event flushing and engagement posting to the shared engagement manager. Both
 * flushEvents and postEngagement read engagementManagerLazy and cast it to EngagementManagerImpl,
 * so they depend on it holding that class. Activity and app lifecycle trackers come from
 * ZAnalyticsGraph only while AnalyticsModuleRegistry enables them; otherwise those getters return
 * null.
 */
package com.zoho.apptics.analytics

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.apptics.core.AppticsModule.Modules
import com.zoho.apptics.core.AppticsModuleState
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.engage.EngagementManager
import com.zoho.apptics.core.engage.EngagementManagerImpl
import com.zoho.apptics.core.engage.EngagementPayload
import com.zoho.apptics.core.lifecycle.ActivityLifeCycle
import com.zoho.apptics.core.lifecycle.AppLifeCycle
import com.zoho.apptics.core.lifecycle.FragmentLifeCycle

internal object AnalyticsModuleImpl : AppticsModuleState(), AnalyticsModule {
    override val engagementHandler: EngagementManager
        get() = engagementManagerLazy.value

    /**
     * Suspends until the engagement manager's flush completes.
     */
    override suspend fun flushEvents() {
        (engagementManagerLazy.value as EngagementManagerImpl).flush()
    }

    override fun postEngagement(engagement: EngagementPayload) {
        (engagementManagerLazy.value as EngagementManagerImpl).processEngagement(engagement)
    }

    override val context: Context
        get() = AppticsCoreGraph.appContext

    override val sharedPreferences: SharedPreferences?
        get() = getModulePreferences()

    /**
     * The registry flag is checked on every read, so changing it changes what later reads return.
     */
    override val activityLifeCycle: ActivityLifeCycle?
        get() = if(AnalyticsModuleRegistry.activityLifeCycleEnabled) ZAnalyticsGraph.run { activityLifeCycle.value} else null

    override val appLifeCycle: AppLifeCycle?
        get() = if(AnalyticsModuleRegistry.appLifeCycleEnabled) ZAnalyticsGraph.run { appLifeCycle.value} else null

    override val fragmentLifeCycle: FragmentLifeCycle?
        get() = if(AnalyticsModuleRegistry.fragmentLifeCycleEnabled) null else null  //Yet To Implement

    override val moduleType: Modules
        get() = Modules.ANALYTICS

    /**
     * Reset leaves the engagement manager and the lifecycle trackers as they are.
     */
    override fun onReset() {

    }

    fun defaultValue(): Int {
        return 0
    }
}
