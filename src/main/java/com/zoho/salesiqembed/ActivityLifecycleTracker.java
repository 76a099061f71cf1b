/*
 * Application-wide activity callbacks that keep visitor tracking in step with the foreground
 * activity. A resume connects or disconnects tracking and may report a page title. A destroy drops
 * per-activity entries, and a pause with the screen off holds the connection. The static flags
 * they set are shared with the rest of the SDK.
 */
package com.zoho.salesiqembed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.PowerManager;

import com.google.android.gms.internal.mlkit_vision_barcode.O7_2;
import com.zoho.livechat.android.MbedableComponent;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;
import com.zoho.livechat.android.utils.AppFlags;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.salesiqembed.android.tracking.TrackingHelper;
import com.zoho.salesiqembed.android.tracking.UTSAdapter;
import com.zoho.salesiqembed.android.tracking.UTSUtil;

import java.util.Hashtable;

import appmanager.ApplicationSupplier;
import appstate.AppPreferences2;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        // A null activity is ignored. Otherwise any tracking consent prompt is dismissed and the
        // entries keyed by the activity's canonical class name are dropped.
        if (activity != null) {
            UTSUtil.dismissTrackingConsent();
            if (ZohoLiveChat.getApplicationManager() != null) {
                ApplicationSupplier applicationManager = ZohoLiveChat.getApplicationManager();
                String canonicalName = activity.getClass().getCanonicalName();
                applicationManager.pageTitles.remove(canonicalName);
            }
            // Failures here, including a null application manager, are logged by the catch instead
            // of reaching the lifecycle dispatcher.
            try {
                ZohoLiveChat.getApplicationManager().getClass();
                Hashtable hashtable = (Hashtable) ApplicationSupplier.componentActivities.get(MbedableComponent.CHAT);
                if (hashtable != null) {
                    ZohoLiveChat.getApplicationManager();
                    // The chat entry is removed only while some current activity is recorded.
                    if (ApplicationSupplier.currentActivity != null) {
                        ZohoLiveChat.getApplicationManager();
                        // The check and the key removed both use the destroyed activity's class.
                        if (hashtable.containsKey(activity.getClass().getCanonicalName())) {
                            hashtable.remove(activity.getClass().getCanonicalName());
                        }
                    }
                }
            } catch (Exception e) {
                LiveChatUtil.log(e);
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        // All five conditions must hold for the connection to be opened; if any fails, the adapter
        // is disconnected, so every resume re-evaluates the state.
        if (AppFlags.isInitialized && UTSUtil.isTrackingEnabled() && LiveChatUtil.isSupportedVersion() && LiveChatUtil.isEmbedAllowed() && LiveChatUtil.isAppEnabled()) {
            UTSUtil.connectToUTS(activity);
        } else {
            UTSAdapter.disconnect();
        }
        String pageTitle = ZohoSalesIQHelper.getPageTitle(activity);
        boolean isSalesIQActivity = activity instanceof SalesIQActivity;
        // A title is reported only when no title is registered in the page-title map, the activity
        // is not one of SalesIQ's own screens, and O7_2.a returns false.
        if (!isSalesIQActivity && !O7_2.a(activity) && pageTitle == null) {
            try {
                // The flag is set only after this check, so the very first resume reports a title
                // only when tracking is enabled; with tracking off at launch, that resume skips it
                // but later resumes still report.
                if (UTSUtil.isTrackingEnabled() || ZohoSalesIQ.hasLandedOnFirstPage) {
                    TrackingHelper.updatePageTitle(activity.getClass().getSimpleName());
                }
            } catch (Exception e) {
                LiveChatUtil.log(e);
            }
        }
        ZohoSalesIQ.hasLandedOnFirstPage = true;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        try {
            // A non-interactive PowerManager means the screen is off, so the connection is put on
            // hold. The inner catch logs a failing hold separately from a failing service lookup.
            if (!((PowerManager) activity.getSystemService("power")).isInteractive()) {
                AppPreferences2.isScreenInteractive = false;
                try {
                    UTSAdapter.hold();
                } catch (Exception e) {
                    LiveChatUtil.log(e);
                }
            }
        } catch (Exception e2) {
            LiveChatUtil.log(e2);
        }
    }
}
