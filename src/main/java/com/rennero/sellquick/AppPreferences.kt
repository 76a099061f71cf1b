/*
 * Reads and writes one private SharedPreferences file, looked up by name on every call; getters
 * fall back to the caller's default when the key is absent, and writes use apply(), so they are
 * queued to disk asynchronously.
 */
package com.rennero.sellquick

import android.content.Context

/** App-level preferences (`com.rennero.sellquick.app_level_preference`), read with a default. */
object AppPreferences {
    private fun prefs(context: Context) =
        context.getSharedPreferences("com.rennero.sellquick.app_level_preference", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(context: Context, key: String, default: Boolean): Boolean = prefs(context).getBoolean(key, default)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getString(context: Context, key: String, default: String): String = prefs(context).getString(key, default) ?: default

    @JvmStatic
    fun putString(context: Context, key: String, value: String) = prefs(context).edit().putString(key, value).apply()

    @JvmStatic
    fun putStringSet(context: Context?, key: String, value: Set<String>) {
        // A null context skips the write without throwing.
        context?.let { prefs(it).edit().putStringSet(key, value).apply() }
    }

    @JvmStatic
    fun isAvailable(context: Context, key: String): Boolean = prefs(context).contains(key)
}
