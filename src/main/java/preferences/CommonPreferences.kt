package preferences

import com.google.android.gms.internal.mlkit_vision_barcode.m6_2
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import results.ApiResult

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.utils.LiveChatUtil
import entities.ArticleCategory

/** The live-chat module's session preferences (visitor identity, screen name). */
class CommonPreferences(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun getVisitorId(): String? = preferences.getString("visitor_id", null)

    /** The visitor's name on the live-chat server, under which debug events are filed. */
    fun getScreenName(): String? = preferences.getString("screenname", null)

    /**
     * The knowledge-base part of the app settings the server sent at init ("knowledge_base": enabled, value,
     * departments, show_creator_image, allow_likes); null before init or when the app has none.
     */
    fun getConfig(): JsonObject? = runCatching {
        JsonParser.parseString(preferences.getString(LiveChatUtil.APP_SETTINGS, null) ?: return null)
            .asJsonObject.get("knowledge_base")?.takeIf { it.isJsonObject }?.asJsonObject
    }.getOrNull()

    /** The visitor's id on the live-chat socket (the sender id of the visitor's messages). */
    fun getVisitorWmsId(): String? = preferences.getString("visitor_wms_id", null)

    fun getVisitorName(): String? = preferences.getString("visitor_name", null)

    fun getChannelId(): String? = preferences.getString("channel_id", null)

    fun getPortalId(): String? = preferences.getString("portal_id", null)

    /** The visitor's unique id on the server: its WMS id, which its messages carry as sender. */
    fun getUniqueId(): String? = getVisitorWmsId()

    /** Time of the visitor's last transcript download, for the first sync. */
    fun getZldt(): String? = preferences.getString("zldt", null)

    fun getCurrentChatId(): String? = preferences.getString("current_chat_id", null)

    /** Read receipts are on unless the brand's settings turned them off. */
    fun isReadReceiptEnabled(): Boolean = preferences.getBoolean("read_receipts_enabled", true)

    /** The file the key is kept in. */
    fun getSharedPreferences(key: String): SharedPreferences = preferences

    fun contains(key: String): ApiResult<Boolean> = ApiResult(preferences.contains(key))

    fun getString(key: PreferenceKey, defaultValue: String?): ApiResult<String?> = ApiResult(preferences.getString(m6_2.e(key), defaultValue))

    fun getStringSet(key: PreferenceKey): ApiResult<Set<String>?> = ApiResult(preferences.getStringSet(m6_2.e(key), null))

    fun getBoolean(key: String, defaultValue: Boolean): ApiResult<Boolean> = ApiResult(preferences.getBoolean(key, defaultValue))

    fun getLong(key: String, defaultValue: Long): ApiResult<Long> = ApiResult(preferences.getLong(key, defaultValue))

    fun putString(key: PreferenceKey, value: String?) = preferences.edit().putString(m6_2.e(key), value).apply()

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    companion object {
        private fun knowledgeBase(): JsonObject? =
            MobilistenInitProvider.getApplication()?.let { getInstance(it).getConfig() }

        /** Whether the app's knowledge base is switched on; null when the settings don't say. */
        @JvmStatic
        fun isSettingEnabled(): Boolean? = knowledgeBase()?.get("enabled")?.takeIf { it.isJsonPrimitive }?.asBoolean

        /** The knowledge base's setting value as the server sent it (its state by name), or null. */
        @JvmStatic
        fun getSettingValue(): String? = knowledgeBase()?.get("value")?.takeIf { it.isJsonPrimitive }?.asString

        /** The knowledge base's departments (id and name), in the server's order. */
        @JvmStatic
        fun getDepartments(): List<ArticleCategory> =
            knowledgeBase()?.get("departments")?.takeIf { it.isJsonArray }?.asJsonArray
                ?.filter { it.isJsonObject }
                ?.map { ArticleCategory(it.asJsonObject.get("id")?.asString, it.asJsonObject.get("name")?.asString) }
                ?: emptyList()

        const val FILE = "siq_session"

        @Volatile
        private var instance: CommonPreferences? = null

        @Volatile
        private var owner: Application? = null

        /** One per application. */
        @JvmStatic
        fun getInstance(application: Application): CommonPreferences = synchronized(this) {
            instance?.takeIf { owner === application }
                ?: CommonPreferences(application).also { instance = it; owner = application }
        }
    }
}
