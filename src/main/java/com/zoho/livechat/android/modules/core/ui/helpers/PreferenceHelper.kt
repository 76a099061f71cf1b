package com.zoho.livechat.android.modules.core.ui.helpers

import android.content.SharedPreferences
import com.google.android.gms.internal.mlkit_vision_barcode.m6_2
import com.zoho.apptics.core.d_2
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.provider.MobilistenInitProvider
import results.ApiResult

/** Typed access to the module's session preferences by [PreferenceKey]. */
object PreferenceHelper {

    private val preferences: SharedPreferences?
        get() = MobilistenInitProvider.getApplication()?.let { d_2.I(it).preferences }

    @JvmStatic
    fun getString(key: PreferenceKey, default: String?): String? = preferences?.getString(m6_2.e(key), default) ?: default

    /** The stored values, read by key (the value as stored, null when absent). */
    @JvmStatic
    fun getPreferences(): Values = Values

    object Values {
        operator fun get(key: PreferenceKey): ApiResult<Any?> = ApiResult(preferences?.all?.get(m6_2.e(key)))
    }

    /** The stored preference of [key], to change or remove. */
    @JvmStatic
    fun getPreference(key: PreferenceKey, value: Any?): Write = Write(key, value)
    @JvmStatic
    fun getBoolean(key: PreferenceKey, default: Boolean): Boolean = preferences?.getBoolean(m6_2.e(key), default) ?: default

    /** A write to hold until [Write.save]. */
    @JvmStatic
    fun putPreference(key: PreferenceKey, value: Any?): Write = Write(key, value)

    class Write(private val key: PreferenceKey, private val value: Any?) {
        /** Removes the key; [commitNow] writes synchronously. */
        fun remove(commitNow: Boolean): Boolean = Write(key, null).a(commitNow)

        /** Writes the value (null removes the key); [commitNow] writes synchronously. */
        fun a(commitNow: Boolean): Boolean {
            val editor = preferences?.edit() ?: return false
            when (value) {
                null -> editor.remove(m6_2.e(key))
                is Boolean -> editor.putBoolean(m6_2.e(key), value)
                is Int -> editor.putInt(m6_2.e(key), value)
                is Long -> editor.putLong(m6_2.e(key), value)
                is Float -> editor.putFloat(m6_2.e(key), value)
                else -> editor.putString(m6_2.e(key), value.toString())
            }
            return if (commitNow) editor.commit() else editor.apply().let { true }
        }
    }
}
