package com.zoho.apptics.appupdates

import com.google.android.play.core.appupdate.AppUpdateManager

/** The in-app update module as the store flow's callbacks reach it. */
object AppticsAppUpdateModule {
    @JvmField
    val module: AppUpdateHost = AppUpdateModuleImpl

    /** The store's update manager the flow uses: Play's ([AppUpdateHost.updateManager]) unless a test hands in its own. */
    @JvmField
    var storeManager: AppUpdateManager? = null

    @JvmField
    val installStateListener: AppUpdateInstallListener = AppUpdateUtils.instance

    /** A flexible update finished downloading. */
    @JvmField
    val onDownloadComplete: () -> Unit = { AppUpdateUtils.onFlexibleUpdateDownloaded.invoke() }

    /** The update flow is over (nothing to update, or it failed): the app's waiting call goes on. */
    @JvmStatic
    fun completeUpdate() = AppUpdateUtils.invokeCompletionCallback()

    @JvmStatic
    fun trackingUpdateActions(updateId: String, stats: AppticsInAppUpdates.AppticsInAppUpdateStats) =
        AppUpdateUtils.sendStats(updateId, stats)

    /** The user turned the store's update down: this version is not offered again. */
    @JvmStatic
    fun handleUpdateDeclined() {
        AppUpdateUtils.markUpdateIgnored()
        AppUpdateUtils.invokeCompletionCallback()
    }
}
