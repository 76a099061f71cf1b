/*
 * Drives the in-app update prompt. A server JSON config is cached in shared preferences and parsed
 * into a PendingUpdate. canShowUpdate, isIgnoredVersion and shouldSuppressReminder then filter it
 * before showUpdateAlert adds the alert fragment. Preference keys hold the shared state: the
 * ignore flag, the last-shown date and the remind-me-later click count, which the click handlers
 * write and the reset methods clear. Each filter that rejects an update, and each native alert
 * button, calls invokeCompletionCallback so the waiting coroutine resumes. redirectToStore and the
 * flexible or immediate update starters are the paths taken once the user agrees.
 */
package com.zoho.apptics.appupdates;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import appupdate.AppUpdateManagerImpl;

import com.zoho.apptics.core.AppticsCoreState;
import com.zoho.apptics.core.DebugUtils;

import compat.ActionBarActivity;

import functions.NoArgFunction;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.G_2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.text.q_2;

import kotlinx.coroutines.O;
import kotlinx.coroutines.internal.r_2;
import kotlinx.coroutines.r0_2;

import org.json.JSONObject;

import scheduling.DispatcherHolder;

import strings.SqlBuilder;

import tasks.ResultTask;

public final class AppUpdateUtils {

    /**
     * Single host used for preferences, the app and SDK versions, the installer name, the update
     * manager and stat reporting.
     */
    public static final AppUpdateModuleImpl appUpdateModule = AppUpdateModuleImpl.INSTANCE;

    public static final r0_2 coroutineScope;

    public static final NoArgFunction onStoreRedirectionFailure;

    /**
     * Non-final, so the handler for a finished flexible download can be reassigned; this class
     * never reads it.
     */
    public static NoArgFunction onFlexibleUpdateDownloaded;

    public static final AppUpdateInstallListener instance;

    /**
     * Optional: null means nobody is waiting for the prompt to finish, and
     * invokeCompletionCallback then does nothing.
     */
    public static com.rennero.sellquick.observer.CompletionObserver completionCallback;

    static {
        DispatcherHolder dispatcherHolder = O.a;
        coroutineScope = r_2.a;
        onStoreRedirectionFailure = AppticsInAppUpdates$onStoreRedirectionFailure$1.INSTANCE;
        onFlexibleUpdateDownloaded = AppticsInAppUpdates$onFlexibleUpdateDownloaded$1.INSTANCE;
        instance = new AppUpdateInstallListener();
    }

    public static final void showUpdateAlert(ActionBarActivity activity, PendingUpdate pendingUpdate) {
        // A fragment with this tag means an alert is already on screen, so no second one is added
        // and no impression is sent.
        if (activity.getSupportFragmentManager().findFragmentByTag("appupdatealert") != null) {
            LinkedHashSet debugTags = AppticsCoreState.debugTags;
            if (DebugUtils.isDebugEnabled()) {
                Log.d("Apptics Debug", "AppticsAppUpdate - The SupportFragmentManager is null.", null);
                return;
            }
            return;
        }

        String option = pendingUpdate.option;
        AppticsAppUpdateAlertFragment fragment = new AppticsAppUpdateAlertFragment();

        // Options "2" and "3" mark the alert non-cancelable, so the user has to pick one of its
        // buttons.
        if (kotlin.jvm.internal.Intrinsics.areEqual(option, "3") || kotlin.jvm.internal.Intrinsics.areEqual(option, "2")) {
            fragment.setCancelable(false);
        }

        Bundle bundle = new Bundle();
        // PendingUpdate reaches the fragment as a Parcelable stored under the "updateData"
        // argument key.
        bundle.putParcelable("updateData", pendingUpdate);
        fragment.setArguments(bundle);

        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        supportFragmentManager.getClass();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
        transaction.c("appUpdateAlert");
        // Uses the same tag string the guard at the top looks up, which is how a repeated call
        // detects an existing alert.
        transaction.d(0, fragment, "appupdatealert", 1);
        transaction.k(true, true);

        AppticsInAppUpdates.AppticsInAppUpdateStats stats = AppticsInAppUpdates.AppticsInAppUpdateStats.IMPRESSION;
        // The impression is sent only after the fragment is added; a blocked duplicate returns
        // before this point.
        sendStats(pendingUpdate.updateId, stats);
    }

    /**
     * Resumes the waiting continuation with Unit. The field is not cleared afterwards.
     */
    public static void invokeCompletionCallback() {
        com.rennero.sellquick.observer.CompletionObserver callback = completionCallback;
        if (callback != null) {
            kotlin.Unit unit = Unit.INSTANCE;
            callback.continuation.resumeWith(unit);
        }
        if (completionCallback != null) {
            LinkedHashSet debugTags = AppticsCoreState.debugTags;
            if (DebugUtils.isDebugEnabled()) {
                Log.d("Apptics Debug", "AppticsAppUpdate - The completion callback has been invoked.", null);
            }
        }
    }

    public static boolean canShowUpdate(PendingUpdate pendingUpdate, Activity activity, boolean forceUpdateOnly) {
        // Rejects when the option test against "4" matches, or when only force updates are wanted
        // and the option is not "3", or when alertType 2 is set but isPlayServicesAvailable is
        // false. Example: forceUpdateOnly true with option "2" returns false.
        if (q_2.T(pendingUpdate.option, "4", true) || (forceUpdateOnly && !kotlin.jvm.internal.Intrinsics.areEqual(pendingUpdate.option, "3")) || (pendingUpdate.alertType == 2 && !appUpdateModule.isPlayServicesAvailable(activity))) {

            // The flow ends here, so the waiting caller is released before returning false.
            invokeCompletionCallback();
            return false;
        }
        return true;
    }

    public static PendingUpdate checkForUpdate() {
        AppticsInAppUpdates$checkForUpdate$1 askForUpdateBlock = new AppticsInAppUpdates$checkForUpdate$1(2, null);
        return (PendingUpdate) kotlin.reflect.jvm.internal.calls.c_2.k(EmptyCoroutineContext.INSTANCE, askForUpdateBlock);
    }

    /**
     * Returns true, after releasing the caller, when the last "remind me later" was fewer than
     * reminderDays days ago and the option is not "3". Otherwise it returns false and may upgrade
     * option "2" to "3" as a side effect.
     */
    public static boolean shouldSuppressReminder(PendingUpdate pendingUpdate) {
        AppUpdateHost appUpdateHost = appUpdateModule;
        String lastShownDateText = appUpdateHost.getSharedPreferences().getString("updateLastShownDate", "");
        Object result;
        try {
            // An empty stored date, which is also the default, means no reminder was recorded, so
            // the day check is skipped.
            if (lastShownDateText != null && lastShownDateText.length() > 0) {
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                String todayText = dateFormat.format(new Date());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(todayText, "format.format(Date())");
                // Today is formatted and then parsed, so both dates sit at midnight and the
                // difference counts calendar days rather than hours.
                Date currentDate = dateFormat.parse(todayText);
                Date lastShownDate = dateFormat.parse(lastShownDateText);
                if (currentDate != null && lastShownDate != null) {
                    // 86400000 is the number of milliseconds in a day, and rounding absorbs 23- or
                    // 25-hour days across daylight-saving shifts. Example: dates three days apart
                    // give 3, and with reminderDays "5" the check 3 < 5 suppresses the alert.
                    int daysSinceLastShown = (int) Math.round((currentDate.getTime() - lastShownDate.getTime()) / 86400000.0);
                    if (daysSinceLastShown < Integer.parseInt(pendingUpdate.reminderDays) && !kotlin.jvm.internal.Intrinsics.areEqual(pendingUpdate.option, "3")) {

                        invokeCompletionCallback();
                        return true;
                    }
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // A malformed stored date or a non-numeric reminderDays ends up here. The error is
            // logged below and the method carries on instead of throwing.
            result = kotlin.j_2.a(th);
        }

        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exception != null) {
            String message = "AppticsAppUpdate:\n" + kotlin.h_2.d(exception);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
            LinkedHashSet debugTags = AppticsCoreState.debugTags;
            if (DebugUtils.isDebugEnabled()) {
                Log.e("Apptics Debug", message, null);
            }
        }

        // Counts every "remind me later" press recorded by recordReminderClick.
        int reminderClicks = appUpdateHost.getSharedPreferences().getInt("remindMeLaterClicks", 0);
        if (kotlin.jvm.internal.Intrinsics.areEqual(pendingUpdate.option, "2")) {
            int forceInDays = pendingUpdate.forceInDays;
            // forceInDays is compared with clicks, not days, and a value of 0 turns the switch
            // off. Example: forceInDays 3 and three clicks turn option "2" into "3", which makes
            // the next alert non-cancelable.
            if (forceInDays != 0 && reminderClicks >= forceInDays) {
                LinkedHashSet debugTags = AppticsCoreState.debugTags;
                if (DebugUtils.isDebugEnabled()) {
                    Log.d("Apptics Debug", "AppticsAppUpdate - Switch to a force update once the \"remind me\" clicks threshold is reached.", null);
                }
                // Mutates the object passed in, so later checks and showUpdateAlert see the forced
                // option.
                pendingUpdate.option = "3";
            }
        }
        return false;
    }

    /**
     * Logs the whole update, then returns its fields under analytics key names, with "category"
     * fixed at 1.
     */
    public static Map toAnalyticsMap(PendingUpdate pendingUpdate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pendingUpdate, "updateData");

        String s = "AppticsAppUpdate - AppticsAppUpdateAlertData: " + pendingUpdate;
        LinkedHashSet debugTags = AppticsCoreState.debugTags;
        if (DebugUtils.isDebugEnabled()) {
            Log.d("Apptics Debug", s, null);
        }

        return G_2.t(new Pair[]{
                new Pair("updateid", pendingUpdate.updateId),
                new Pair("currentversion", pendingUpdate.currentVersion),
                new Pair("featureTitle", pendingUpdate.featureTitle),
                new Pair("features", pendingUpdate.features),
                new Pair("remindMeLaterText", pendingUpdate.remindMeLaterText),
                new Pair("updateNowText", pendingUpdate.updateNowText),
                new Pair("neverAgainText", pendingUpdate.neverAgainText),
                new Pair("option", pendingUpdate.option),
                new Pair("reminderDays", pendingUpdate.reminderDays),
                new Pair("forceInDays", pendingUpdate.forceInDays),
                new Pair("alertType", pendingUpdate.alertType),
                new Pair("customStoreUrl", pendingUpdate.customStoreUrl),
                new Pair("category", 1)
        });
    }

    public static String getCachedResponse() {
        AppUpdateHost appUpdateHost = appUpdateModule;
        // Only a response tagged "V2" by cacheResponse is returned; anything else, including an
        // empty cache, yields null.
        String string = appUpdateHost.getSharedPreferences().getString("cachedFromAPIVersion", null);
        if (kotlin.jvm.internal.Intrinsics.areEqual(string, "V2")) {
            return appUpdateHost.getSharedPreferences().getString("lastNetworkResponse", null);
        }
        return null;
    }

    /**
     * updateid, latestversion and option are required, and getString throws when any of them is
     * absent. Every other field falls back to a default, so JSON holding only those three keys
     * still parses.
     */
    public static PendingUpdate parseUpdateData(JSONObject json) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "<this>");
            JSONObject popupInfo = json.optJSONObject("popupinfo");
            JSONObject updateDetails = json.optJSONObject("updatedetails");

            String updateId = json.getString("updateid");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(updateId, "this.getString(\"updateid\")");
            String latestVersion = json.getString("latestversion");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(latestVersion, "this.getString(\"latestversion\")");

            // optString gives "" for a missing key, and the null checks keep every text field
            // non-null for the PendingUpdate constructor.
            String title = "";
            if (popupInfo != null) {
                title = popupInfo.optString("title");
            }
            if (title == null) title = "";

            String features = "";
            if (popupInfo != null) {
                features = popupInfo.optString("description");
            }
            if (features == null) features = "";

            String remindMeLaterText = "";
            if (popupInfo != null) {
                remindMeLaterText = popupInfo.optString("remindmelater");
            }
            if (remindMeLaterText == null) remindMeLaterText = "";

            // Prefer the "updatenow" label, fall back to "installlater" when it is blank
            String updateNowText = "";
            String updateNowLabel;
            String installLaterLabel;
            if (popupInfo != null && (updateNowLabel = popupInfo.optString("updatenow")) != null
                    && !kotlin.text.r_2.o0(updateNowLabel)) {
                updateNowText = popupInfo.optString("updatenow");
                if (updateNowText == null) updateNowText = "";
            } else if (popupInfo != null && (installLaterLabel = popupInfo.optString("installlater")) != null
                    && !kotlin.text.r_2.o0(installLaterLabel)) {
                updateNowText = popupInfo.optString("installlater");
                if (updateNowText == null) updateNowText = "";
            }

            String neverAgainText = "";
            if (popupInfo != null) {
                neverAgainText = popupInfo.optString("ignore");
            }
            if (neverAgainText == null) neverAgainText = "";

            String option = json.getString("option");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(option, "this.getString(\"option\")");

            // reminderDays stays a String and is parsed later in shouldSuppressReminder; the
            // default "0" when updatedetails is absent means no reminder gap.
            String reminderDays = "0";
            if (updateDetails != null) {
                reminderDays = updateDetails.optString("reminder");
            }
            if (reminderDays == null) reminderDays = "0";

            int forceInDays = 0;
            if (updateDetails != null) {
                // optInt returns 0 for a missing or non-numeric value, which disables the switch
                // to a forced update.
                forceInDays = updateDetails.optInt("toforce");
            }

            // -1 means no alert type. A real type is read only for options "1", "2" or "3" when an
            // updatedetails object exists.
            int alertType = -1;
            boolean validOption = kotlin.jvm.internal.Intrinsics.areEqual(json.getString("option"), "1") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(json.getString("option"), "2") ||
                    kotlin.jvm.internal.Intrinsics.areEqual(json.getString("option"), "3");

            if (validOption && updateDetails != null) {
                alertType = updateDetails.optInt("popuptype");
            }

            String customStoreUrl = "";
            if (updateDetails != null) {
                customStoreUrl = updateDetails.optString("storeurl");
            }
            if (customStoreUrl == null) customStoreUrl = "";

            return new PendingUpdate(updateId, latestVersion, title, features, remindMeLaterText, updateNowText,
                    neverAgainText, option, reminderDays, forceInDays, alertType, customStoreUrl);
        } catch (Throwable error) {
            // Any failure, including JSONException, reaches the caller unchanged rather than
            // wrapped.
            throw sneakyThrow(error);
        }
    }

    /**
     * True only when the ignore flag is set, the stored versionToUpdate equals this update's
     * currentVersion, and the option is neither "2" nor "3", so those two options cannot be
     * ignored. versionToUpdate is not written in this class.
     */
    public static boolean isIgnoredVersion(PendingUpdate pendingUpdate) {
        AppUpdateHost appUpdateHost = appUpdateModule;
        boolean isUpdateIgnored = appUpdateHost.getSharedPreferences().getBoolean("isUpdateIgnored", false);
        if (isUpdateIgnored) {
            String versionToUpdate = appUpdateHost.getSharedPreferences().getString("versionToUpdate", "");
            if (versionToUpdate != null && versionToUpdate.equals(pendingUpdate.currentVersion)
                    && !kotlin.jvm.internal.Intrinsics.areEqual(pendingUpdate.option, "3")
                    && !kotlin.jvm.internal.Intrinsics.areEqual(pendingUpdate.option, "2")) {

                invokeCompletionCallback();
                return true;
            }
        }
        return false;
    }

    public static void startFlexibleUpdate(Activity activity) {
        // Update info arrives asynchronously; nothing happens until the task succeeds, and no
        // failure listener is attached.
        ResultTask updateInfoTask = new AppUpdateManagerImpl(appUpdateModule.getUpdateManager()).getAppUpdateInfo();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(updateInfoTask, "appUpdateModule.updateManager.appUpdateInfo");
        LinkedHashSet debugTags = AppticsCoreState.debugTags;
        if (DebugUtils.isDebugEnabled()) {
            Log.d("Apptics Debug", "AppticsAppUpdate - Enter into Flexible update flow.", null);
        }
        // The second argument 1 distinguishes this flow from startImmediateUpdate, which passes 0.
        updateInfoTask.addOnSuccessListener(new AppUpdateCallback(activity, 1));
    }

    public static void startImmediateUpdate(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        ResultTask updateInfoTask = new AppUpdateManagerImpl(appUpdateModule.getUpdateManager()).getAppUpdateInfo();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(updateInfoTask, "appUpdateModule.updateManager.appUpdateInfo");
        LinkedHashSet debugTags = AppticsCoreState.debugTags;
        if (DebugUtils.isDebugEnabled()) {
            Log.d("Apptics Debug", "AppticsAppUpdate - Enter into Immediate update flow.", null);
        }
        updateInfoTask.addOnSuccessListener(new AppUpdateCallback(activity, 0));
    }

    public static void markUpdateIgnored() {
        String s = "AppticsAppUpdate - The update marked is being ignored.";
        LinkedHashSet debugTags = AppticsCoreState.debugTags;
        if (DebugUtils.isDebugEnabled()) {
            Log.d("Apptics Debug", s, null);
        }
        // apply() writes asynchronously. Only the flag is set here, so isIgnoredVersion also needs
        // versionToUpdate to match.
        appUpdateModule.getSharedPreferences().edit().putBoolean("isUpdateIgnored", true).apply();
    }

    public static void redirectToStore(FragmentActivity context, PendingUpdate pendingUpdate) {
        String customUrl = pendingUpdate.customStoreUrl;
        try {
            // customStoreUrl is "" when the config has no store URL, because parseUpdateData
            // defaults it that way.
            if (customUrl.length() > 0) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(customUrl)));
                String message = "AppticsAppUpdate - Open using a custom store URL. " + customUrl;
                LinkedHashSet debugTags = AppticsCoreState.debugTags;
                if (DebugUtils.isDebugEnabled()) {
                    Log.d("Apptics Debug", message, null);
                    return;
                }
                return;
            }

            String installerPackageName = appUpdateModule.getInstallerPackageName2();
            String marketUri;
            if (installerPackageName != null) {
                switch (installerPackageName) {
                    case "com.sec.android.app.samsungapps":
                    case "com.sec.knox.containeragent":
                        marketUri = "samsungapps://ProductDetail/" + context.getPackageName();
                        break;
                    case "com.android.vending":
                        marketUri = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                        break;
                    case "com.amazon.venezia":
                        marketUri = "amzn://apps/android?p=" + context.getPackageName();
                        break;
                    default:
                        marketUri = "market://details?id=" + context.getPackageName();
                        break;
                }
            } else {
                marketUri = "market://details?id=" + context.getPackageName();
            }
            String message = "AppticsAppUpdate - Market URI: " + marketUri;
            LinkedHashSet debugTags = AppticsCoreState.debugTags;
            if (DebugUtils.isDebugEnabled()) {
                Log.d("Apptics Debug", message, null);
            }

            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(marketUri));
                intent.addFlags(268435456);
                intent.addFlags(2097152);
                intent.addFlags(67108864);

                context.startActivity(intent);
            } catch (ActivityNotFoundException error) {
                String errorMessage = "AppticsAppUpdate: \n " + kotlin.h_2.d(error);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "message");
                LinkedHashSet backupDebugTags = AppticsCoreState.debugTags;
                if (DebugUtils.isDebugEnabled()) {
                    Log.e("Apptics Debug", errorMessage, null);
                }

                // This fallback sets none of the flags above; if it also fails, the exception
                // reaches the outer catch.
                context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + context.getPackageName())));

                String backupMessage = "AppticsAppUpdate - Backup Intent started.";
                if (DebugUtils.isDebugEnabled()) {
                    Log.d("Apptics Debug", backupMessage, null);
                }
            }
        } catch (Exception error) {
            String message = "AppticsAppUpdate: \n " + kotlin.h_2.d(error);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
            LinkedHashSet debugTags = AppticsCoreState.debugTags;
            if (DebugUtils.isDebugEnabled()) {
                Log.e("Apptics Debug", message, null);
            }

            onStoreRedirectionFailure.getClass();

            String msg = "The callback invoked on store redirection has failed.";
            LinkedHashSet debugTags2 = AppticsCoreState.debugTags;
            if (DebugUtils.isDebugEnabled()) {
                Log.d("Apptics Debug", msg, null);
            }
        }
    }

    /**
     * Compares the app version last seen with the current one. On first run the stored "" never
     * matches, so the reset runs and saves the version. It clears the ignore flag and the
     * last-shown date but keeps the remind-me-later count, unlike resetReminderAndIgnore.
     */
    public static void resetPreferencesOnVersionChange() {
        AppUpdateHost appUpdateHost = appUpdateModule;
        String updateCheckedVersion = appUpdateHost.getSharedPreferences().getString("updateCheckedVersion", "");
        boolean versionMatch = updateCheckedVersion != null && updateCheckedVersion.equals(appUpdateHost.getAppVersion());

        if (!versionMatch) {
            appUpdateHost.getSharedPreferences().edit()
                    .putBoolean("isUpdateIgnored", false)
                    .putString("updateLastShownDate", "")
                    .putString("updateCheckedVersion", appUpdateHost.getAppVersion())
                    .apply();

            String msg = "AppticsAppUpdate - If the app version has been updated, reset preferences accordingly.";
            LinkedHashSet debugTags = AppticsCoreState.debugTags;
            if (DebugUtils.isDebugEnabled()) {
                Log.d("Apptics Debug", msg, null);
            }
        }
    }

    /**
     * Clears all three user-choice preferences, including the click counter that drives the switch
     * to a forced update.
     */
    public static void resetReminderAndIgnore() {
        appUpdateModule.getSharedPreferences().edit()
                .putBoolean("isUpdateIgnored", false)
                .putString("updateLastShownDate", "")
                .putInt("remindMeLaterClicks", 0)
                .apply();

        String s = "AppticsAppUpdate - Reset the reminder and ignore click.";
        LinkedHashSet debugTags = AppticsCoreState.debugTags;
        if (DebugUtils.isDebugEnabled()) {
            Log.d("Apptics Debug", s, null);
        }
    }

    public static void sendStats(String updateId, AppticsInAppUpdates.AppticsInAppUpdateStats appticsInAppUpdateStats) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateId, "updateId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appticsInAppUpdateStats, "stats");

        // The stat is forwarded first; the log line after it only reports what was sent.
        appUpdateModule.sendUpdateStats(updateId, appticsInAppUpdateStats);

        String message = SqlBuilder.format("AppticsAppUpdate - Send statistics: ", appticsInAppUpdateStats.getValue());
        LinkedHashSet debugTags = AppticsCoreState.debugTags;
        if (DebugUtils.isDebugEnabled()) {
            Log.d("Apptics Debug", message, null);
        }
    }

    /**
     * Stores the raw response with a "V2" marker, the only value getCachedResponse accepts.
     */
    public static void cacheResponse(JSONObject response) {
        AppUpdateHost appUpdateHost = appUpdateModule;

        appUpdateHost.getSharedPreferences().edit()
                .putString("lastNetworkResponse", response.toString())
                .putString("cachedFromAPIVersion", "V2")
                .apply();

        String message = "AppticsAppUpdate - New AppUpdate config response has been stored.";
        LinkedHashSet debugTags = AppticsCoreState.debugTags;
        if (DebugUtils.isDebugEnabled()) {
            Log.d("Apptics Debug", message, null);
        }
    }

    public static void adjustAlertTypeForOldDevices(PendingUpdate pendingUpdate) {
        // Type 2 is downgraded to type 1 below SDK level 21, and the passed update is mutated in
        // place.
        if (pendingUpdate.alertType == 2 && appUpdateModule.getSdkVersion() < 21) {
            pendingUpdate.alertType = 1;

            String message = "AppticsAppUpdate - Modified the alert type to Apptics custom if the app is running on a pre-Lollipop device.";
            LinkedHashSet debugTags = AppticsCoreState.debugTags;
            if (DebugUtils.isDebugEnabled()) {
                Log.d("Apptics Debug", message, null);
            }
        }
    }

    /**
     * Writes today's date in the same "dd/MM/yyyy" US format that shouldSuppressReminder parses,
     * and adds one click. Both values go in a single edit, so they are applied together.
     */
    public static void recordReminderClick() {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String todayText = dateFormat.format(new Date());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(todayText, "format.format(Date())");

        AppUpdateHost appUpdateHost = appUpdateModule;
        int currentClicks = appUpdateHost.getSharedPreferences().getInt("remindMeLaterClicks", 0);

        appUpdateHost.getSharedPreferences().edit()
                .putString("updateLastShownDate", todayText)
                .putInt("remindMeLaterClicks", currentClicks + 1)
                .apply();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as-is. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
