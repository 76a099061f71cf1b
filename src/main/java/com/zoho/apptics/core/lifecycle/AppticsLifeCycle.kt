package com.zoho.apptics.core.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

enum class ActivityLifeCycleEvents { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }

/** The app as a whole: in front (an activity started) or behind (the last one stopped). */
enum class AppLifeCycleEvents { ON_FOREGROUND, ON_BACKGROUND }

interface ActivityLifeCycleListener {
    fun onActivityLifeCycleEvent(event: ActivityLifeCycleEvents, activity: Activity)
}

/** A module's tracker of activities. */
interface ActivityLifeCycle : ActivityLifeCycleListener

/** A module's tracker of the app going to front or back. */
interface AppLifeCycle {
    fun onAppLifeCycleEvent(event: AppLifeCycleEvents)
}

/** A module's tracker of fragments. */
interface FragmentLifeCycle

/** Hears every activity of the app and tells the module's trackers; keeps the activity in front. */
class AppticsLifeCycleDispatcher : Application.ActivityLifecycleCallbacks {
    @JvmField
    var currentActivityRef: WeakReference<Activity>? = null

    val currentActivity: WeakReference<Activity>?
        get() = currentActivityRef

    val activityListeners = CopyOnWriteArrayList<ActivityLifeCycleListener>()
    val appListeners = CopyOnWriteArrayList<AppLifeCycle>()
    /** Activities started and not yet stopped; none when the process starts. */
    internal var startedActivities = 0

    private fun dispatch(event: ActivityLifeCycleEvents, activity: Activity) =
        activityListeners.forEach { it.onActivityLifeCycleEvent(event, activity) }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = dispatch(ActivityLifeCycleEvents.ON_CREATE, activity)

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) appListeners.forEach { it.onAppLifeCycleEvent(AppLifeCycleEvents.ON_FOREGROUND) }
        dispatch(ActivityLifeCycleEvents.ON_START, activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        dispatch(ActivityLifeCycleEvents.ON_RESUME, activity)
    }

    override fun onActivityPaused(activity: Activity) = dispatch(ActivityLifeCycleEvents.ON_PAUSE, activity)

    override fun onActivityStopped(activity: Activity) {
        dispatch(ActivityLifeCycleEvents.ON_STOP, activity)
        if (--startedActivities == 0) appListeners.forEach { it.onAppLifeCycleEvent(AppLifeCycleEvents.ON_BACKGROUND) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        dispatch(ActivityLifeCycleEvents.ON_DESTROY, activity)
        if (currentActivityRef?.get() === activity) currentActivityRef = null
    }
}
