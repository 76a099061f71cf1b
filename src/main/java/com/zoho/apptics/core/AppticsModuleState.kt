package com.zoho.apptics.core

import android.content.SharedPreferences
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.engage.EngagementManager
import com.zoho.apptics.core.lifecycle.ActivityLifeCycle
import com.zoho.apptics.core.lifecycle.AppLifeCycle
import com.zoho.apptics.core.lifecycle.FragmentLifeCycle

/** Base of a feature module (analytics, in-app updates): its trackers, its preferences, the engagement manager. */
abstract class AppticsModuleState {
    abstract val activityLifeCycle: ActivityLifeCycle?
    abstract val appLifeCycle: AppLifeCycle?
    abstract val fragmentLifeCycle: FragmentLifeCycle?
    abstract val moduleType: AppticsModule.Modules

    abstract fun onReset()

    @Suppress("UNCHECKED_CAST")
    val engagementManagerLazy: Lazy<EngagementManager>
        get() = AppticsCoreGraph.appticsEngagementManager as Lazy<EngagementManager>

    val sessionStartTime: Long
        get() = AppticsCoreState.sessionStartTime

    /** Each module keeps its own preferences file. */
    fun getModulePreferences(): SharedPreferences? =
        AppticsCoreGraph.getAppContext().getSharedPreferences("apptics_" + moduleType.name.lowercase(), 0)
}
