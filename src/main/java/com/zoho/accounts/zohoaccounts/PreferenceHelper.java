/*
 * Reads and removes string settings in a private preferences file. getString returns null for a
 * missing key, and remove writes through apply, so the change is saved in the background.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.content.SharedPreferences;

/** The sign-in module's settings, kept in the SharedPreferences file "IAMOAuthPrefs". */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("IAMOAuthPrefs", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
