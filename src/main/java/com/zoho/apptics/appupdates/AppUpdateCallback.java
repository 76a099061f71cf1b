/*
 * Reacts to update-info task results and community actions for a host activity, with the
 * constructor's mode choosing what each callback does. In onTaskComplete, modes 0 and 1 read an
 * UpdateInfo from the task and either start an update flow on the activity through the module's
 * UpdateManagerImpl or end the pass with AppticsAppUpdateModule.completeUpdate. Any other mode
 * writes rating preferences instead. In a(), modes 0 to 4 each call their own ZDPortalCommunity
 * method and every other mode calls d. Impressions for the module's current update config are
 * recorded through AppticsAppUpdateModule.trackingUpdateActions.
 */
package com.zoho.apptics.appupdates;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.util.Log;

import appupdate.UpdateInfo;
import appupdate.UpdateManager;
import appupdate.UpdateManagerImpl;
import appupdate.UpdateOptions;

import com.google.android.gms.internal.mlkit_vision_barcode.R6_2;
import com.google.android.gms.tasks.Task;
import com.zoho.apptics.core.AppticsDebug;
import com.zoho.desk.asap.asap_community.ZDPortalCommunity;

import kotlin.ExceptionsKt;

import tasks.TaskResultListener;

public final class AppUpdateCallback implements TaskResultListener, com.zoho.desk.asap.asap_community.utils.d_2 {
    /**
     * Selects the branch in both callbacks and is fixed at construction, so one instance always
     * behaves the same way.
     */
    public final int mode;
    /**
     * Launch target for the update flow in modes 0 and 1; in the other onTaskComplete modes it
     * serves only as a Context for the preference writes.
     */
    public final Activity activity;

    public AppUpdateCallback(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void a() {
        int mode = this.mode;
        Activity activity = this.activity;
        // Any value outside 0 to 4, including negatives, reaches the default branch and calls d.
        switch (mode) {
            case 0:
                ZDPortalCommunity.a(activity);
                return;
            case 1:
                ZDPortalCommunity.e(activity);
                return;
            case 2:
                ZDPortalCommunity.b(activity);
                return;
            case 3:
                ZDPortalCommunity.f(activity);
                return;
            case 4:
                ZDPortalCommunity.c(activity);
                return;
            default:
                ZDPortalCommunity.d(activity);
                return;
        }
    }

    @Override
    public void onTaskComplete(Task task) {
        switch (this.mode) {
            case 0:
                {
                    Activity activity = this.activity;
                    // A failed task ends the pass with completeUpdate. A successful task whose
                    // result is null returns without calling completeUpdate or starting anything.
                    if (task.isSuccessful()) {
                        UpdateInfo appUpdateInfo = (UpdateInfo) task.getResult();
                        if (appUpdateInfo != null) {
                            int availability = appUpdateInfo.availability;
                            // Parsed as (availability is neither 2 nor 3) or (no intent for type
                            // 1). For example, availability 3 with an intent goes on to start the
                            // flow, while availability 2 with no intent logs that no update exists
                            // and completes.
                            if (availability != 2 && availability != 3
                                    || appUpdateInfo.intentFor(UpdateOptions.forType(1)) == null) {
                                if (AppticsDebug.isLoggingEnabled()) {
                                    Log.d("Apptics Debug",
                                            "AppticsAppUpdate - There are currently no updates available in the store.",
                                            null);
                                }
                                AppticsAppUpdateModule.completeUpdate();
                            } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                                try {
                                    // The type 1 flow is launched with request code 500, keeping
                                    // its result apart from mode 1's request code 501.
                                    AppUpdateHost host = AppticsAppUpdateModule.module;
                                    ((UpdateManagerImpl) host.appUpdateManager()).startUpdateFlow(appUpdateInfo, 1, activity, 500);
                                    AppticsAppUpdateConfig update = host.update();
                                    // No impression is tracked when the config's option is "3" or
                                    // when there is no config, even though the flow has already
                                    // started.
                                    if (update != null && !"3".equals(update.option)) {
                                        AppticsAppUpdateModule.trackingUpdateActions(update.updateId,
                                                AppticsInAppUpdates.AppticsInAppUpdateStats.IMPRESSION);
                                    }
                                } catch (IntentSender.SendIntentException e) {
                                    e.printStackTrace();
                                    // If the intent cannot be sent, the pass still ends with
                                    // completeUpdate. The stack trace string is logged only when
                                    // Apptics debug logging is on.
                                    AppticsAppUpdateModule.completeUpdate();
                                    String message = "AppticsAppUpdate: \n ".concat(ExceptionsKt.stackTraceToString(e));
                                    if (AppticsDebug.isLoggingEnabled()) {
                                        Log.e("Apptics Debug", message, null);
                                    }
                                }
                            } else {
                                AppticsAppUpdateModule.completeUpdate();
                                if (AppticsDebug.isLoggingEnabled()) {
                                    Log.d("Apptics Debug",
                                            "AppticsAppUpdate - The activity has been finished or destroyed.", null);
                                }
                            }
                        }
                    } else {
                        if (AppticsDebug.isLoggingEnabled()) {
                            Log.d("Apptics Debug", "AppticsAppUpdate - The update information task has failed.", null);
                        }
                        AppticsAppUpdateModule.completeUpdate();
                    }
                    return;
                }
            case 1:
                {
                    Activity activity = this.activity;
                    if (task.isSuccessful()) {
                        UpdateInfo appUpdateInfo = (UpdateInfo) task.getResult();
                        if (appUpdateInfo != null) {
                            // A flow starts only for availability 2 with an intent for type 0.
                            // Availability 3, which mode 0 accepts, falls through to the install
                            // status checks here.
                            if (appUpdateInfo.availability == 2
                                    && appUpdateInfo.intentFor(UpdateOptions.forType(0)) != null) {
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    try {
                                        AppUpdateHost host = AppticsAppUpdateModule.module;
                                        UpdateManager updateManager = host.appUpdateManager();
                                        AppUpdateInstallListener listener = AppticsAppUpdateModule.installStateListener;
                                        UpdateManagerImpl managerImpl = (UpdateManagerImpl) updateManager;
                                        // The install listener is registered before the flow
                                        // starts, so status changes raised during the flow reach
                                        // it. Registration holds the manager instance's lock.
                                        synchronized (managerImpl) {
                                            managerImpl.listenerRegistry.register(listener);
                                        }
                                        ((UpdateManagerImpl) host.appUpdateManager()).startUpdateFlow(appUpdateInfo, 0, activity, 501);
                                        // Unlike mode 0, the impression is tracked whenever a
                                        // config exists, whatever its option.
                                        AppticsAppUpdateConfig update = host.update();
                                        if (update != null) {
                                            AppticsAppUpdateModule.trackingUpdateActions(update.updateId,
                                                    AppticsInAppUpdates.AppticsInAppUpdateStats.IMPRESSION);
                                        }
                                    } catch (IntentSender.SendIntentException e) {
                                        e.printStackTrace();
                                        AppticsAppUpdateModule.completeUpdate();
                                        String message = "AppticsAppUpdate: \n ".concat(ExceptionsKt.stackTraceToString(e));
                                        if (AppticsDebug.isLoggingEnabled()) {
                                            Log.e("Apptics Debug", message, null);
                                        }
                                    }
                                } else {
                                    if (AppticsDebug.isLoggingEnabled()) {
                                        Log.d("Apptics Debug",
                                                "AppticsAppUpdate - The activity has been finished or destroyed.", null);
                                    }
                                    AppticsAppUpdateModule.completeUpdate();
                                }
                            } else if (appUpdateInfo.installStatus == 11) {
                                ((UpdateManagerImpl) AppticsAppUpdateModule.module.appUpdateManager()).completeUpdate();
                                // Status 11 is the state the log calls downloaded. The call above
                                // is the manager's own completeUpdate, not the module's, so this
                                // branch does not call AppticsAppUpdateModule.completeUpdate.
                                if (AppticsDebug.isLoggingEnabled()) {
                                    Log.d("Apptics Debug",
                                            "AppticsAppUpdate - The installation status is set to \"downloaded\".",
                                            null);
                                }
                            } else {
                                if (AppticsDebug.isLoggingEnabled()) {
                                    Log.d("Apptics Debug",
                                            "AppticsAppUpdate - There are currently no updates available in the store.",
                                            null);
                                }
                                AppticsAppUpdateModule.completeUpdate();
                            }
                        }
                    } else {
                        if (AppticsDebug.isLoggingEnabled()) {
                            Log.d("Apptics Debug", "AppticsAppUpdate - The update information task has failed.", null);
                        }
                        AppticsAppUpdateModule.completeUpdate();
                    }
                    return;
                }
            default:
                {
                    // Modes 2 and above ignore whether the task succeeded. They reset the rating
                    // score to 0 and set don't-show-again in UserPrefs, and store the shown time
                    // in the SharedPreferences from R6_2.a.
                    Context context = this.activity;
                    Context applicationContext = context.getApplicationContext();
                    SharedPreferences.Editor editor = applicationContext.getSharedPreferences("UserPrefs", 0).edit();
                    editor.putInt("current_rating_score", 0);
                    // Each editor is applied separately, so the two UserPrefs changes are separate
                    // asynchronous commits to the same file.
                    editor.apply();
                    SharedPreferences.Editor editor2 = R6_2.a(applicationContext).edit();
                    // Stored as wall-clock milliseconds since the epoch.
                    editor2.putLong("rating_dialog_shown_time", System.currentTimeMillis());
                    editor2.apply();
                    SharedPreferences.Editor editor4 = applicationContext.getSharedPreferences("UserPrefs", 0).edit();
                    editor4.putBoolean("app_rate_dont_show_again", true);
                    editor4.apply();
                    return;
                }
        }
    }
}
