/*
 * Keeps the siq_permission SharedPreferences, and builds a dialog whose positive button opens this
 * app's system settings page.
 */
package com.zoho.livechat.android.utils;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import compat.PermissionDialog;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.modules.common.ui.dialogs.DialogUtils;
import com.zoho.livechat.android.provider.MobilistenInitCompanion;
import com.zoho.livechat.android.provider.MobilistenInitProvider;

public abstract class PermissionUtils {
    /**
     * Opened in the static block with mode 0 (MODE_PRIVATE). Loading this class needs
     * MobilistenInitCompanion to already hold the application.
     */
    public static final SharedPreferences permissionPrefs;

    /**
     * i becomes the request code for the settings screen, and str is the dialog message. The
     * negative button gets no listener here.
     */
    public static PermissionDialog createPermissionDialog(int i, FragmentActivity activity, String str) {
        return DialogUtils.createDialog(activity, null, str, activity.getResources().getString(R.string.livechat_permission_positive), new AppSettingsClickListener(activity, i), ThemeUtils.getThemeAccentColor(activity), activity.getResources().getString(R.string.livechat_permission_negative), null, null, null, null, false, false, 16256);
    }

    static {
        MobilistenInitCompanion companion = MobilistenInitProvider.companion;
        permissionPrefs = MobilistenInitCompanion.getApplication().getSharedPreferences("siq_permission", 0);
    }
}
