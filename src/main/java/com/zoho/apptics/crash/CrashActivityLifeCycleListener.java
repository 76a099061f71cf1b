/*
 * Keeps CrashState.isAppForeground in step with activity starts and stops, so crash code can read
 * whether the app was visible.
 */
package com.zoho.apptics.crash;

import android.app.Activity;

import com.zoho.apptics.core.lifecycle.ActivityLifeCycleEvents;
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener;

public final class CrashActivityLifeCycleListener implements ActivityLifeCycleListener {
    @Override
    public final void onActivityLifeCycleEvent(ActivityLifeCycleEvents event, Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // Only ON_START and ON_STOP change the flag, and each overwrites it, so the last start or
        // stop event seen decides its value; all other events are ignored.
        switch (event) {
            case ON_START:
                CrashState.isAppForeground = true;
                return;
            case ON_STOP:
                CrashState.isAppForeground = false;
                return;
            default:
                return;
        }
    }
}
