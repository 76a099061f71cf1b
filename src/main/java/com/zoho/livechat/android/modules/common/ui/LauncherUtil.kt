package com.zoho.livechat.android.modules.common.ui

import android.app.Activity
import android.app.Application
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import appmanager.ApplicationSupplier
import com.google.android.gms.internal.mlkit_vision_barcode.O7_2
import com.zoho.commons.LauncherProperties
import com.zoho.livechat.android.R
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.ui.customviews.SalesIQFloatingActionButton
import com.zoho.livechat.android.utils.AppFlags
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ZohoSalesIQ
import textutils.ChatTextUtils
import themes.ContextHolder
import java.util.concurrent.ConcurrentHashMap

/** The floating launcher button over the host app's screens, one view per activity. */
object LauncherUtil {
    /** Launcher views by the hash code of the activity they are shown in. */
    @JvmField
    val launcherViews = ConcurrentHashMap<Int, View>()

    /** How the host app set the button up (icon, size, margins); null keeps the module's defaults. */
    @JvmField
    @Volatile
    var launcherProperties: LauncherProperties? = null

    /** The button shows once the module is initialized, the server allows the embed, and the host app has not hidden it. */
    @JvmStatic
    fun shouldShowLauncher(): Boolean =
        AppFlags.isInitialized && AppFlags.launcherState.visible && !AppFlags.launcherState.hidden &&
            LiveChatUtil.isEmbedAllowed() && LiveChatUtil.isAppEnabled()

    /** Applies [shouldShowLauncher] to the current activity, on the main thread. */
    @JvmStatic
    fun refreshLauncher(force: Boolean) {
        ApplicationSupplier.getHandler().post {
            ApplicationSupplier.currentActivity?.let { applyTo(it) }
        }
    }

    fun onVisibilityChanged() = refreshLauncher(true)

    /**
     * Puts the button at the bottom end of a host-app screen (the module's own screens get none) or
     * takes it away; a tap opens the chat.
     */
    @JvmStatic
    fun applyTo(activity: Activity) {
        val show = shouldShowLauncher() && !O7_2.a(activity) && !activity.isFinishing
        val existing = launcherViews[activity.hashCode()]
        if (!show) {
            existing?.let { (it.parent as? ViewGroup)?.removeView(it) }
            launcherViews.remove(activity.hashCode())
            return
        }
        val fab = existing as? SalesIQFloatingActionButton ?: createButton(activity) ?: return
        val properties = launcherProperties ?: LauncherProperties()
        properties.icon?.let { fab.setImageDrawable(it) } ?: fab.setImageResource(R.drawable.salesiq_vector_image)
        fab.customSize = ChatTextUtils.dpToPx(properties.size.toFloat()).toInt()
        (fab.layoutParams as FrameLayout.LayoutParams).apply {
            val margin = ChatTextUtils.dpToPx(16f).toInt()
            setMargins(margin, margin, ChatTextUtils.dpToPx(properties.endMargin.toFloat()).toInt(),
                ChatTextUtils.dpToPx(properties.bottomMargin.toFloat()).toInt())
            fab.layoutParams = this
        }
    }

    private fun createButton(activity: Activity): SalesIQFloatingActionButton? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
        val fab = SalesIQFloatingActionButton(ContextHolder(activity, ZohoSalesIQ.getStyleForCurrentThemeMode()), null)
        fab.id = R.id.siq_fab
        fab.setOnClickListener { LiveChatUtil.openChat(activity, false, true, false, true) }
        content.addView(fab, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.END))
        launcherViews[activity.hashCode()] = fab
        return fab
    }

    /** Shows the button on [activity] (after taking the old one away, when asked) or removes it. */
    @JvmStatic
    fun showChatBubbleSuspend(activity: Activity?, removePreviousLauncher: Boolean, showLauncher: Boolean) {
        activity ?: return
        ApplicationSupplier.getHandler().post {
            if (removePreviousLauncher || !showLauncher) removeChatView(activity)
            if (showLauncher) applyTo(activity)
        }
    }

    /** Forgets a destroyed activity's button. */
    @JvmStatic
    fun removeChatView(activity: Activity?) {
        activity?.let { launcherViews.remove(it.hashCode())?.let { view -> (view.parent as? ViewGroup)?.removeView(view) } }
    }

    @JvmStatic
    fun getApplication(): Application = MobilistenInitProvider.getApplication()!!
}
