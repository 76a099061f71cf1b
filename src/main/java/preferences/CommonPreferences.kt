package preferences

import android.content.Context
import android.content.SharedPreferences

/** The live-chat module's session preferences (visitor identity, screen name). */
class CommonPreferences(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun getVisitorId(): String? = preferences.getString("visitor_id", null)

    fun getScreenName(): String? = preferences.getString("screen_name", null)

    companion object {
        const val FILE = "siq_session"
    }
}
