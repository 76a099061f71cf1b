package lifecycle

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/** The app's open screens, oldest first, held weakly; the module's application manager keeps it up to date. */
class ActivityTracker private constructor() {
    val activityStack = CopyOnWriteArrayList<WeakReference<Activity>>()

    fun onCreated(activity: Activity) {
        activityStack.add(WeakReference(activity))
    }

    fun onDestroyed(activity: Activity) {
        activityStack.removeAll { it.get() == null || it.get() === activity }
    }

    companion object {
        @JvmField
        val instance = ActivityTracker()
    }
}
