package config

import android.content.Context
import com.zoho.livechat.android.provider.MobilistenInitProvider

/** The live-chat module's settings (the provider's settings file), read by key. */
object ConfigStore {
    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        val application = MobilistenInitProvider.getApplication() ?: return defaultValue
        return application.getSharedPreferences(MobilistenInitProvider.SETTINGS, Context.MODE_PRIVATE)
            .getString(key, defaultValue) ?: defaultValue
    }
}
