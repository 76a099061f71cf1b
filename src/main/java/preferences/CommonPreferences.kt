package preferences

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/** The live-chat module's session preferences (visitor identity, screen name). */
class CommonPreferences(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun getVisitorId(): String? = preferences.getString("visitor_id", null)

    /** The visitor's name on the live-chat server, under which debug events are filed. */
    fun getScreenName(): String? = preferences.getString("screen_name", null)

    companion object {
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
