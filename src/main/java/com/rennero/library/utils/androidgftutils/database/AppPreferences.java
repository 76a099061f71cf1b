/*
 * Static helpers over one private SharedPreferences file, which each call fetches again through
 * the given context. Writes use apply, so a read right after a put already sees the new value
 * while the disk save finishes in the background.
 */
package com.rennero.library.utils.androidgftutils.database;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/** The app-level preferences file. */
public final class AppPreferences {
    private AppPreferences() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.rennero.sellquick.app_level_preference", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putStringSet(Context context, String key, Set<String> values) {
        prefs(context).edit().putStringSet(key, values).apply();
    }

    /**
     * Returns true whenever the key is stored, even if its stored value equals the default a
     * getter would return.
     */
    public static boolean isAvailable(Context context, String key) {
        return prefs(context).contains(key);
    }
}
