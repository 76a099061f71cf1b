/*
 * Keeps the app and access keys in preferences and hands out the host Application.
 * validateAndSaveCredentials compares new keys with the stored pair. On a change it either logs
 * out or clears the access token and the "app_settings" entry, and then it writes the new pair in
 * every case, on the IO dispatcher. provide reads the application, supplier, fallback and
 * initPending flag shared on MobilistenInitProvider, and may start a pending init in the
 * background. getApplication and getApplicationContext both go through provide.
 */
package com.zoho.livechat.android.provider

import android.app.Application
import android.content.Context
import android.util.Log
import com.zoho.livechat.android.modules.authentication.ui.managers.AuthenticationManager
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.core.ui.helpers.PreferenceHelper
import com.zoho.livechat.android.coroutines.AppDispatchers
import com.zoho.livechat.android.modules.authentication.data.AuthenticationStore
import com.zoho.apptics.core.d_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

object MobilistenInitCompanion {

    suspend fun validateAndSaveCredentials(
        appKey: String, accessKey: String?, context: Application,
        isResourceInitialization: Boolean,
        killSession: Boolean
    ) {
        // The reset must run before the save, because the check reads the stored keys and saving
        // first would make them match. Keys are compared ignoring case, so stored "ABC"/"k1" with
        // new "abc"/"k1" resets nothing.
        val existingAppKey = PreferenceHelper.getString(PreferenceKey.AppKey, null)
        val existingAccessKey = PreferenceHelper.getString(PreferenceKey.AccessKey, null)
        // Stored credentials are reset when forced, or when they exist and differ from the new ones
        if (isResourceInitialization || (existingAppKey != null && existingAccessKey != null &&
                    !(appKey.equals(PreferenceHelper.getString(PreferenceKey.AppKey, null), true) &&
                            accessKey.equals(PreferenceHelper.getString(PreferenceKey.AccessKey, null), true)))
        ) {
            if (killSession) {
                AuthenticationManager.logout(false, null)
            } else {
                withContext(Dispatchers.IO) {
                    validateCredentials(context)
                }
            }
        }
        withContext(Dispatchers.IO) {
            saveCredentials(appKey, accessKey)
        }
    }

    fun provide(): Application? {
        val app = MobilistenInitProvider.application
        synchronized(MobilistenInitProvider.lock) {
            // The stack trace is captured on the calling thread before the launch, so it still
            // shows who asked for the application.
            val stackTrace = if (app == null) Log.getStackTraceString(Throwable()) else null
            // initPending is checked and cleared while holding the lock, so concurrent callers
            // start at most one init each time it is set.
            if (app == null && MobilistenInitProvider.initPending && MobilistenInitProvider.supplier?.application != null) {
                MobilistenInitProvider.initPending = false
                AppDispatchers.scope.launch {
                    if (initApplicationFromStackTrace(stackTrace)) {
                        MobilistenInitProvider.supplier?.application?.let {
                            MobilistenInitProvider.supplier?.listener?.onInit(it)
                        }
                    }
                }
            }
        }
        // This call does not wait for the launched init. It falls back to the supplier's result,
        // then to fallback, and may still return null.
        return app ?: MobilistenInitProvider.supplier?.provide() ?: MobilistenInitProvider.fallback
    }

    @JvmStatic
    fun getApplication(): Application? = provide()

    @JvmStatic
    fun getApplicationContext(): Context? = provide()?.applicationContext

    /** New keys: the previous keys' session (token, server settings) no longer holds. */
    fun validateCredentials(context: Application) {
        AuthenticationStore().accessToken = null
        d_2.I(context).preferences.edit().remove("app_settings").apply()
    }

    fun saveCredentials(appKey: String, accessKey: String?) {
        PreferenceHelper.putPreference(PreferenceKey.AppKey, appKey).a(true)
        PreferenceHelper.putPreference(PreferenceKey.AccessKey, accessKey).a(true)
    }

    /** False when the request came from inside the init itself, which is already running. */
    fun initApplicationFromStackTrace(stackTrace: String?): Boolean =
        stackTrace == null || !stackTrace.contains("ZohoSalesIQ.initFromSettings")
}
