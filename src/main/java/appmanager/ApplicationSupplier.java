package appmanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zoho.livechat.android.modules.common.ui.LauncherUtil;

import java.util.Hashtable;

/**
 * The live-chat module's application manager: the activity in front, page titles the host app gave
 * its screens (by canonical class name), and the module's screens per component. A resumed screen
 * gets the launcher button when it should show.
 */
public final class ApplicationSupplier implements Application.ActivityLifecycleCallbacks {
    public static volatile Activity currentActivity;
    public static final Hashtable<Object, Hashtable<String, Object>> componentActivities = new Hashtable<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** The screens showing a launcher, by hash code, oldest first. */
    public static final java.util.Set<Integer> launcherIds = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>());

    public final Hashtable<String, String> pageTitles = new Hashtable<>();

    /** Whether the screen in front is a chat. */
    public static boolean isChatVisible() {
        return currentActivity instanceof com.zoho.livechat.android.ui.activities.ChatActivity;
    }

    public static Handler getHandler() {
        return handler;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        LauncherUtil.applyTo(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
        LauncherUtil.removeChatView(activity);
        lifecycle.ActivityTracker.instance.onDestroyed(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        lifecycle.ActivityTracker.instance.onCreated(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
