/*
 * Static helpers that look up registered page titles and push visitor and launcher settings into
 * the SDK's shared flags, preferences and tracking connection. Both visitor setters hold
 * ZohoSalesIQ's visitor-data lock, so their updates never interleave.
 */
package com.zoho.salesiqembed;

import android.app.Activity;
import android.util.Patterns;

import com.zoho.livechat.android.VisitorDetails;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.modules.authentication.ui.managers.AuthenticationManager;
import com.zoho.livechat.android.modules.common.ui.LauncherUtil;
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey;
import com.zoho.livechat.android.modules.core.ui.helpers.PreferenceHelper;
import com.zoho.livechat.android.utils.AppFlags;
import com.zoho.salesiqembed.android.tracking.UTSUtil;

public abstract class ZohoSalesIQHelper {
    public static String getPageTitle(Activity activity) {
        // Returns null when the activity or application manager is missing, or when no title is
        // stored under the class's canonical name.
        if (activity != null && ZohoLiveChat.getApplicationManager() != null) {
            return (String) ZohoLiveChat.getApplicationManager().pageTitles.get(activity.getClass().getCanonicalName());
        }
        return null;
    }

    public static void setVisitorEmail(String email) {
        synchronized (ZohoSalesIQ.VISITOR_DATA_UPDATE_SYNCHRONIZE_LOCK) {
            // Updates are skipped for logged-in users and for blank input such as "  ", and a null
            // argument throws on trim. An address failing the platform email pattern is dropped
            // silently.
            if (!AuthenticationManager.isLoggedIn() && !email.trim().isEmpty()) {
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    VisitorDetails.setEmail(email);
                    AppFlags.visitorEmail = email;
                    UTSUtil.updateEmail(email);
                }
            }
        }
    }

    public static void setVisitorName(String name) {
        synchronized (ZohoSalesIQ.VISITOR_DATA_UPDATE_SYNCHRONIZE_LOCK) {
            // Unlike the email setter, any non-blank name is accepted without a format check and
            // is also persisted as a preference.
            if (!AuthenticationManager.isLoggedIn() && !name.trim().isEmpty()) {
                AppFlags.isVisitorNameSet = true;
                AppFlags.visitorName = name;
                UTSUtil.updateName(name);
                PreferenceHelper.putPreference(PreferenceKey.VisitorName, name).a(false);
            }
        }
    }

    public static void setLauncherVisibility(ZohoSalesIQ$Launcher$VisibilityMode mode) {
        LauncherUtil launcherUtil = LauncherUtil.INSTANCE;
        PreferenceHelper.putPreference(PreferenceKey.LauncherVisibilityMode, mode.name()).a(false);
        boolean visible = false;
        // After the mode name is persisted, any mode other than NEVER clears the hidden flag and
        // passes visible=true. NEVER leaves that flag untouched and passes false.
        if (mode != ZohoSalesIQ$Launcher$VisibilityMode.NEVER) {
            AppFlags.launcherState.hidden = false;
        }
        if (mode != ZohoSalesIQ$Launcher$VisibilityMode.NEVER) {
            visible = true;
        }
        AppFlags.updateLauncherVisibility(visible, true);
    }
}
