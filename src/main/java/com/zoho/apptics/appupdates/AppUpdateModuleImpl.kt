/*
 * Backs the in-app update feature by providing preferences, app and SDK versions, the Play Core
 * AppUpdateManager, and update data published by the core's module-updates manager. Callers can
 * suspend on the update LiveData until an observer turns its value into a PendingUpdate or a raw
 * JSONObject. They can also fetch fresh update info for the IN_APP_UPDATE module type directly.
 * Preferences and the update manager are built on first read by their initializer objects. Update
 * stats are sent to the engagement manager as AppUpdatesEngagement records tagged with network
 * status and edge.
 */
package com.zoho.apptics.appupdates

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.LiveData
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.appupdate.AppUpdateManager
import com.zoho.apptics.core.AppticsCoreState
import com.zoho.apptics.core.AppticsModule.Modules
import com.zoho.apptics.core.AppticsModuleState
import com.zoho.apptics.core.appVersionName
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.engage.EngagementManagerImpl
import com.zoho.apptics.core.moduleupdates.ModuleUpdatesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal object AppUpdateModuleImpl : AppticsModuleState(),AppUpdateHost {

    /**
     * Set by callers; nothing in this object reads it.
     */
    override var delegate: PendingUpdate? = null

    /**
     * Built on first read by SharedPreferencesInitializer, which calls back into this object's
     * getModulePreferences.
     */
    private val sharedPreferencesLazy = lazy(SharedPreferencesInitializer)


    /**
     * Created on the first read of updateManager through UpdateManagerInitializer.
     */
    private val updateManagerLazy = lazy(UpdateManagerInitializer)

    override val sharedPreferences: SharedPreferences?
        get() = sharedPreferencesLazy.value

    /**
     * Computed from the app context on every read, not cached.
     */
    override val appVersion: String?
        get() = AppticsCoreGraph.appContext.appVersionName()

    /**
     * The device API level, for example 30 on Android 11, read on every access.
     */
    override val sdkVersion: Int
        get() = Build.VERSION.SDK_INT

    override val updateManager: AppUpdateManager
        get() = updateManagerLazy.value

    /**
     * The core module-updates instance, a ModuleUpdatesManager.
     */
    override val updateLiveData: LiveData<JSONObject?>
        get() = (AppticsCoreGraph.getAppticsModuleUpdates() as ModuleUpdatesManager).updatesLiveData

    /**
     * Suspends until PendingUpdateObserver resumes the continuation, and returns whatever value it
     * resumes with.
     */
    override suspend fun awaitPendingUpdate(): PendingUpdate? {
        return updateLiveData.await()
    }

    override suspend fun awaitUpdateJSONObject(): JSONObject? {
        return updateLiveData.awaitJSONObject()
    }

    // Observes on the main thread until the observer resumes the continuation; stops observing on cancellation.
    private suspend fun LiveData<JSONObject?>.await(): PendingUpdate? = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<PendingUpdate?> { continuation ->
            val obs = PendingUpdateObserver(continuation, this@await)
            // observeForever must run on the main thread, which is why the whole body runs inside
            // withContext(Dispatchers.Main); the observer gets this LiveData as well as the
            // continuation.
            this@await.observeForever(obs)
            // Without this, a cancelled caller would leave the observer registered with no one
            // waiting on it.
            continuation.invokeOnCancellation { this@await.removeObserver(obs) }
        }
    }

    /**
     * Follows the same pattern as await, but JSONObjectObserver resumes with the raw JSON instead
     * of a PendingUpdate.
     */
    private suspend fun LiveData<JSONObject?>.awaitJSONObject(): JSONObject? = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<JSONObject?> { continuation ->
            val obs = JSONObjectObserver(continuation, this@awaitJSONObject)
            this@awaitJSONObject.observeForever(obs)
            continuation.invokeOnCancellation { this@awaitJSONObject.removeObserver(obs) }
        }
    }

    override fun isPlayServicesAvailable(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        // 0 is ConnectionResult.SUCCESS; any other status, such as services missing or outdated,
        // counts as unavailable.
        return googleApiAvailability.isGooglePlayServicesAvailable(context) == 0
    }

    override suspend fun fetchUpdateInfo(): JSONObject? {
        // Asks for this module's updates directly instead of waiting on the LiveData; the cast
        // requires the core to supply a ModuleUpdatesManager.
        return (AppticsCoreGraph.getAppticsModuleUpdates() as ModuleUpdatesManager).fetchModuleUpdates(moduleType)
    }

    override fun sendUpdateStats(updateId:String,stats: AppticsInAppUpdates.AppticsInAppUpdateStats) {
        // sessionStartTime is the group key, so all stats sent within one session share it.
        val group = sessionStartTime

        // The timestamp is taken at send time, and stats.value supplies the stat's code.
        val constantEngagement = AppUpdatesEngagement(
            group,
            System.currentTimeMillis(),
            stats.value,
            updateId
        )

        // Network status and edge are set after construction, read from core state at the moment
        // of sending.
        constantEngagement.networkStatus = AppticsCoreState.networkStatus()
        constantEngagement.edge = AppticsCoreState.edge()
        (engagementManagerLazy.value as EngagementManagerImpl).processEngagement(constantEngagement)
    }

    override val installerPackageName2:String?
        get() = run {
            when {
                // getInstallSourceInfo exists only from API 30 (R); older devices fall back to the
                // deprecated getInstallerPackageName.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    AppticsCoreGraph.appContext.packageManager.getInstallSourceInfo(AppticsCoreGraph.appContext.packageName).installingPackageName
                }
                else -> {
                    AppticsCoreGraph.appContext.packageManager.getInstallerPackageName(AppticsCoreGraph.appContext.packageName)
                }
            }
        }

    /**
     * The type Nothing? admits only null, so this module supplies none of the three lifecycle
     * hooks.
     */
    override val activityLifeCycle: Nothing?
        get() = null

    override val appLifeCycle: Nothing?
        get() = null

    override val fragmentLifeCycle: Nothing?
        get() = null


      override  val moduleType: Modules
            get() = Modules.IN_APP_UPDATE

    /**
     * Reset leaves the lazily built preferences and update manager in place.
     */
    override fun onReset() {

    }

}
