package preferences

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
    fun getScreenName(): String? = preferences.getString("screen_name", null)

    /**
     * The knowledge-base part of the app settings the server sent at init ("knowledge_base": enabled, value,
     * departments, show_creator_image, allow_likes); null before init or when the app has none.
     */
    fun getConfig(): JsonObject? = runCatching {
        JsonParser.parseString(preferences.getString(LiveChatUtil.APP_SETTINGS, null) ?: return null)
            .asJsonObject.get("knowledge_base")?.takeIf { it.isJsonObject }?.asJsonObject
    }.getOrNull()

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
