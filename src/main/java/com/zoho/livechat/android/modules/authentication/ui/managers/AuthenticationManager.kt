package com.zoho.livechat.android.modules.authentication.ui.managers

import com.zoho.apptics.core.d_2
import com.zoho.livechat.android.modules.authentication.data.AuthenticationStore
import com.zoho.livechat.android.provider.MobilistenInitProvider

/** The live-chat visitor session: a logged-in user and the access token. */
object AuthenticationManager {

    /** A user id was registered for this visitor. */
    @JvmStatic
    fun isLoggedIn(): Boolean =
        MobilistenInitProvider.getApplication()?.let { d_2.I(it).preferences.getString("user_id", null) } != null

    /** Ends the session: drops the token and the session's identity; [listener] (a Runnable) runs after. */
    @JvmStatic
    fun logout(force: Boolean, listener: Any?) {
        AuthenticationStore().accessToken = null
        MobilistenInitProvider.getApplication()?.let {
            d_2.I(it).preferences.edit().remove("user_id").remove("visitor_id").apply()
        }
        (listener as? Runnable)?.run()
    }
}
