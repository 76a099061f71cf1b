package com.zoho.apptics.analytics

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.core.engage.EngagementManager
import com.zoho.apptics.core.engage.EngagementPayload

/** The analytics module: screens, sessions and events recorded as engagements. */
interface AnalyticsModule {
    val engagementHandler: EngagementManager
    val context: Context
    val sharedPreferences: SharedPreferences?

    suspend fun flushEvents()

    fun postEngagement(engagement: EngagementPayload)
}

/** Which trackers the analytics module runs, and the module itself. */
object AnalyticsModuleRegistry {
    var activityLifeCycleEnabled = true
    var appLifeCycleEnabled = true
    var fragmentLifeCycleEnabled = true
    val module: AnalyticsModule
        get() = AnalyticsModuleImpl
}
