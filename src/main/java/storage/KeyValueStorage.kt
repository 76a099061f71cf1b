package storage

import com.zoho.livechat.android.provider.MobilistenInitProvider

/** Key-value settings of the module (SharedPreferences file "siq_key_value_storage"). */
object KeyValueStorage {
    @JvmStatic
    fun getString(key: String, defaultValue: String): String =
        MobilistenInitProvider.getApplication()?.getSharedPreferences("siq_key_value_storage", 0)
            ?.getString(key, defaultValue) ?: defaultValue
}
