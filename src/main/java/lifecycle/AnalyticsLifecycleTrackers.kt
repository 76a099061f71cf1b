package lifecycle

import android.app.Activity
import com.zoho.apptics.core.lifecycle.ActivityLifeCycle
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleEvents
import com.zoho.apptics.core.lifecycle.AppLifeCycle
import com.zoho.apptics.core.lifecycle.AppLifeCycleEvents
import com.zoho.apptics.core.lifecycle.FragmentLifeCycle
import screens.ScreenTracker
import sessions.SessionTracker

/** An activity in front is a screen shown; paused, it has been left. */
class ActivityLifecycleTracker(private val screenTracker: ScreenTracker) : ActivityLifeCycle {
    override fun onActivityLifeCycleEvent(event: ActivityLifeCycleEvents, activity: Activity) {
        when (event) {
            ActivityLifeCycleEvents.ON_RESUME -> screenTracker.screenShown(activity.javaClass.simpleName)
            ActivityLifeCycleEvents.ON_PAUSE -> screenTracker.screenLeft(activity.javaClass.simpleName)
            else -> Unit
        }
    }
}

/** The app to the front starts a session; behind, it ends. */
class AppLifecycleTracker(private val sessionTracker: SessionTracker, private val screenTracker: ScreenTracker) : AppLifeCycle {
    override fun onAppLifeCycleEvent(event: AppLifeCycleEvents) {
        when (event) {
            AppLifeCycleEvents.ON_FOREGROUND -> sessionTracker.sessionStarted()
            AppLifeCycleEvents.ON_BACKGROUND -> {
                screenTracker.currentScreen?.let { screenTracker.screenLeft(it) }
                sessionTracker.sessionEnded()
            }
        }
    }
}

/** Fragments as screens: the analytics module has it switched off ("yet to implement"). */
class FragmentLifecycleTracker(val screenTracker: ScreenTracker) : FragmentLifeCycle
