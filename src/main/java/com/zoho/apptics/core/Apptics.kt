package com.zoho.apptics.core

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.fragment.app.FragmentActivity
import com.zoho.apptics.analytics.AnalyticsModuleImpl
import com.zoho.apptics.analytics.flushAnalytics
import com.zoho.apptics.appupdates.AppticsInAppUpdates
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.apptics.core.device.AppticsDeviceManagerImpl
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.exceptions.AppticsUncaughtExceptionHandler
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleEvents
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.AppLifeCycle
import com.zoho.apptics.core.lifecycle.AppLifeCycleEvents
import com.zoho.apptics.core.lifecycle.AppticsLifeCycleDispatcher
import com.zoho.apptics.core.sync.SyncManagerImpl
import com.zoho.apptics.core.user.AppticsUserManagerImpl
import com.zoho.apptics.crash.AppticsCrashTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The module's start, called once from the app's Application: sets the context the module reads,
 * starts the session, crash tracking and the lifecycle trackers, stores and registers the device
 * and user, offers an available update over the first activity, and syncs now and whenever the app
 * goes to the background. Until the user chooses,
 * the consent is usage and crash tracking.
 */
object Apptics {
    private val syncOnBackground = object : AppLifeCycle {
        override fun onAppLifeCycleEvent(event: AppLifeCycleEvents) {
            // The screens and the session just recorded are kept in memory: they go to the database first.
            if (event == AppLifeCycleEvents.ON_BACKGROUND) CoroutineScope(Dispatchers.IO).launch { flushAnalytics(); launchSync() }
        }
    }

    /** The first activity the app resumes is where an update is offered, once per process. */
    internal val updateCheck = UpdateCheck()

    internal class UpdateCheck : ActivityLifeCycleListener {
        var checked = false

        override fun onActivityLifeCycleEvent(event: ActivityLifeCycleEvents, activity: Activity) {
            if (event != ActivityLifeCycleEvents.ON_RESUME || checked || activity !is FragmentActivity) return
            checked = true
            AppticsInAppUpdates.checkAndShowVersionAlert(activity)
        }
    }

    @JvmStatic
    fun init(application: Application) {
        AppticsCoreGraph.appContext = application
        AppticsCoreState.sessionStartTime = System.currentTimeMillis()
        AppticsCoreState.batteryStatus = application.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        AppticsCoreState.registry.addAll(
            listOf(AppticsModule.Modules.ANALYTICS, AppticsModule.Modules.CRASH_TRACKER, AppticsModule.Modules.LOGGER, AppticsModule.Modules.REMOTE_CONFIG,
                AppticsModule.Modules.IN_APP_UPDATE)
        )
        val trackingState = AppticsCoreGraph.getDeviceTrackingState()
        if (trackingState.getDeviceTrackingStatus() == AppticsTrackingState.UNKNOWN.value) {
            trackingState.setDeviceTrackingStatus(AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII.value)
        }

        val dispatcher = AppticsCoreGraph.appticsLifeCycleDispatcher.value as AppticsLifeCycleDispatcher
        dispatcher.startedActivities = 0
        application.registerActivityLifecycleCallbacks(dispatcher)
        Thread.setDefaultUncaughtExceptionHandler(AppticsCoreGraph.appticsUncaughtExceptionHandler.value as AppticsUncaughtExceptionHandler)
        AppticsCrashTracker.startTracking()
        AppticsCrashTracker.getLifecycleCallback()?.let { dispatcher.activityListeners.addIfAbsent(it) }
        AnalyticsModuleImpl.activityLifeCycle?.let { dispatcher.activityListeners.addIfAbsent(it) }
        AnalyticsModuleImpl.appLifeCycle?.let { dispatcher.appListeners.addIfAbsent(it) }
        dispatcher.appListeners.addIfAbsent(syncOnBackground)
        updateCheck.checked = false
        dispatcher.activityListeners.addIfAbsent(updateCheck)

        (AppticsCoreGraph.getAppticsDeviceManager() as AppticsDeviceManagerImpl).init()
        (AppticsCoreGraph.getAppticsUserManager() as AppticsUserManagerImpl).init()
        launchSync()
    }

    /** Sends what is kept (engagements, crashes, logs, the consent), in the background. */
    @JvmStatic
    fun launchSync() {
        CoroutineScope(Dispatchers.IO).launch { (AppticsCoreGraph.syncManager.value as SyncManagerImpl).sync() }
    }
}
