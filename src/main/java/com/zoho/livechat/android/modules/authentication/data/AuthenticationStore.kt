/*
 * Reads and writes the access token in the private "siq_auth" preferences file of the application
 * the init provider holds. With no application yet, the getter returns null and the setter does
 * nothing.
 */
package com.zoho.livechat.android.modules.authentication.data

import com.zoho.livechat.android.provider.MobilistenInitProvider

/** The live-chat session's access token, kept in the module's preferences. */
class AuthenticationStore {

    private val preferences
        get() = MobilistenInitProvider.getApplication()?.getSharedPreferences(FILE, 0)

    var accessToken: String?
        get() = preferences?.getString(KEY_TOKEN, null)
        set(value) {
            preferences?.edit()?.putString(KEY_TOKEN, value)?.apply()
        }

    companion object {
        private const val FILE = "siq_auth"
        private const val KEY_TOKEN = "access_token"

        @JvmField
        val lock = Any()

        @JvmField
        @Volatile
        var instance: AuthenticationStore? = null
    }
}
