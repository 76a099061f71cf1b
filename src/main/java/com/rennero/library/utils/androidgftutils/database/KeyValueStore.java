package com.rennero.library.utils.androidgftutils.database;

import android.content.SharedPreferences;

/**
 * The app's key-value settings, kept in SharedPreferences (e.g. "signUpLibrary_baseUrl", the
 * server's base URL).
 */
public class KeyValueStore {
    private final SharedPreferences preferences;

    public KeyValueStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** An absent key gives "". */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
