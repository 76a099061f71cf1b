package com.zoho.apptics.appupdates

import androidx.fragment.app.FragmentActivity
import compat.ActionBarActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * In-app updates: asks the server for the update config, decides whether to offer it and shows it
 * the way its alert type says: the module's alert (1), the store's in-app update (2: immediate
 * when forced, else flexible), or the system alert.
 */
object AppticsInAppUpdates {
    enum class AppticsInAppUpdateStats(val value: String) {
        IMPRESSION("impression"),
        UPDATE_CLICKED("update"),
        REMIND_LATER_CLICKED("remindlater"),
        IGNORE_CLICKED("ignore")
    }

    /** The update the server offers now (the last answer, kept, when it cannot be asked); null when there is none. */
    suspend fun checkForUpdateBlock(): PendingUpdate? {
        AppUpdateUtils.resetPreferencesOnVersionChange()
        val fetched = AppUpdateModuleImpl.fetchUpdateInfo()
        val config = fetched?.also { AppUpdateUtils.cacheResponse(it) }
            ?: AppUpdateUtils.getCachedResponse()?.let { org.json.JSONObject(it) }
        val update = config?.takeIf { it.has("updateid") }?.let { AppUpdateUtils.parseUpdateData(it) }
        AppUpdateModuleImpl.delegate = update
        return update
    }

    /** Checks for an update in the background and offers it over the activity. */
    fun checkAndShowVersionAlert(activity: FragmentActivity) {
        CoroutineScope(Dispatchers.IO).launch {
            val update = AppUpdateUtils.checkForUpdate()
            withContext(Dispatchers.Main) {
                if (update == null) AppUpdateUtils.invokeCompletionCallback() else offer(activity, update)
            }
        }
    }

    /** Offers the update unless the rules say not to (none, ignored, reminded lately). */
    fun offer(activity: FragmentActivity, update: PendingUpdate) {
        if (activity.isFinishing || activity.isDestroyed) return
        AppUpdateUtils.adjustAlertTypeForOldDevices(update)
        if (!AppUpdateUtils.canShowUpdate(update, activity, false) || AppUpdateUtils.isIgnoredVersion(update)
            || AppUpdateUtils.shouldSuppressReminder(update)) return
        when {
            update.alertType == 2 && update.option == "3" -> AppUpdateUtils.startImmediateUpdate(activity)
            update.alertType == 2 -> AppUpdateUtils.startFlexibleUpdate(activity)
            update.alertType == 1 && activity is ActionBarActivity -> AppUpdateUtils.showUpdateAlert(activity, update)
            else -> AppticsNativeAlertFragment.show(activity, update)
        }
    }
}
