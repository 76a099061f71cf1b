/*
 * Declares what the in-app update flow needs from its module: the pending update, stored settings,
 * the store's update manager and server calls. appUpdateManager prefers
 * AppticsAppUpdateModule.storeManager over updateManager, and update turns delegate into the
 * config that the store callbacks read.
 */
package com.zoho.apptics.appupdates

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import appupdate.UpdateManager
import appupdate.UpdateManagerImpl
import com.google.android.play.core.appupdate.AppUpdateManager
import org.json.JSONObject

/** What the in-app update flow needs of its module. */
interface AppUpdateHost {
    /** The update being offered. */
    var delegate: PendingUpdate?
    val sharedPreferences: SharedPreferences?
    val appVersion: String?
    val sdkVersion: Int
    val updateManager: AppUpdateManager
    val updateLiveData: LiveData<JSONObject?>
    val installerPackageName2: String?

    suspend fun awaitPendingUpdate(): PendingUpdate?

    suspend fun awaitUpdateJSONObject(): JSONObject?

    fun isPlayServicesAvailable(context: Context): Boolean

    suspend fun fetchUpdateInfo(): JSONObject?

    fun sendUpdateStats(updateId: String, stats: AppticsInAppUpdates.AppticsInAppUpdateStats)

    /** The store's update flow over [updateManager]. */
    fun appUpdateManager(): UpdateManager = UpdateManagerImpl(AppticsAppUpdateModule.storeManager ?: updateManager)

    /**
     * Null when no update is pending; otherwise it carries the update's id and option, such as
     * option "3", which offer treats as an immediate update.
     */
    fun update(): AppticsAppUpdateConfig? = delegate?.let { AppticsAppUpdateConfig(it.updateId, it.option) }
}
