package com.zoho.livechat.android.modules.common.ui

import android.app.Application
import android.view.View
import com.zoho.livechat.android.provider.MobilistenInitProvider
import appmanager.ApplicationSupplier
import com.zoho.livechat.android.utils.AppFlags
import com.zoho.livechat.android.utils.LiveChatUtil
import java.util.concurrent.ConcurrentHashMap

/** The floating launcher button over the host app's screens, one view per activity. */
object LauncherUtil {
    /** Launcher views by the hash code of the activity they are shown in. */
    @JvmField
    val launcherViews = ConcurrentHashMap<Int, View>()

    /** The button shows once the module is initialized, the server allows the embed, and the host app has not hidden it. */
    @JvmStatic
    fun shouldShowLauncher(): Boolean =
        AppFlags.isInitialized && AppFlags.launcherState.visible && !AppFlags.launcherState.hidden &&
            LiveChatUtil.isEmbedAllowed() && LiveChatUtil.isAppEnabled()

    /** Applies [shouldShowLauncher] to the current activity's launcher, on the main thread. */
    @JvmStatic
    fun refreshLauncher(force: Boolean) {
        ApplicationSupplier.getHandler().post {
            val activity = ApplicationSupplier.currentActivity ?: return@post
            launcherViews[activity.hashCode()]?.visibility = if (shouldShowLauncher()) View.VISIBLE else View.GONE
        }
    }

    fun onVisibilityChanged() = refreshLauncher(true)

    @JvmStatic
    fun getApplication(): Application = MobilistenInitProvider.getApplication()!!
}
