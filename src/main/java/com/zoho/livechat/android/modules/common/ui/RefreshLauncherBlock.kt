package com.zoho.livechat.android.modules.common.ui

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import display.AppPreferences2
import appstate.LauncherState
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.livechat.android.R
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.ThemeUtils
import com.zoho.salesiqembed.ZohoSalesIQ
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lifecycle.ActivityTracker
import registry.ActiveViewRegistry
import themes.ContextHolder

/**
 * Every Throwable, cancellation included, is caught here, so callers never see a failure.
 */
internal suspend fun refreshLauncherBlock(
    activity: Activity?,
    removePreviousLauncher: Boolean,
    isPreviousActivityStopped: Boolean,
) {
    try {
        LauncherUtil.checkEmbedStatus()
        // A null activity or disabled refresh leaves the launcher unchanged.
        if (activity == null || LauncherState.refreshDisabled.value == true) {
            return
        }

        LiveChatUtil.log("refreshChatBubble | activity name: ${activity.javaClass.canonicalName}")

        // Launcher views are keyed by the activity's hashCode.
        val rootView = ActiveViewRegistry.views.get(activity.hashCode()) as ViewGroup?
        val fab = rootView?.findViewById<FloatingActionButton>(R.id.siq_fab)
        val badgeTextView = rootView?.findViewById<TextView?>(R.id.siq_launcher_badge)
        badgeTextView?.typeface = AppPreferences2.getFonts().regularFont

        val showLauncher = LauncherUtil.shouldShowLauncher(activity)

        if (!showLauncher) {
            LauncherUtil.removeChatView(activity)
            if (isPreviousActivityStopped) {
                val stack = ActivityTracker.instance
                // The previous activity is the second-to-last stack entry; with fewer than two
                // entries there is none.
                val previousActivityWeakRef =
                    if (stack.activityStack.size > 1) stack.activityStack[stack.activityStack.size - 2] else null
                val previousActivity = previousActivityWeakRef?.get()
                previousActivity?.let { LauncherUtil.removeChatView(previousActivity) }
            }
            return
        }

        // A removal request or a missing fab or badge rebuilds the launcher instead of updating it
        // in place.
        if (removePreviousLauncher || fab == null || badgeTextView == null) {
            LauncherUtil.showChatBubbleSuspend(activity, removePreviousLauncher, showLauncher)
            return
        }

        LiveChatUtil.log("refreshChatBubble | updating launcher")
        val contextHolder = ContextHolder(rootView?.context, ZohoSalesIQ.getStyleForCurrentThemeMode())
        val shape = GradientDrawable().apply {
            setShape(GradientDrawable.OVAL)
            setColor(ThemeUtils.getThemeColor(R.attr.siq_launcher_unreadbadge_backgroundcolor, contextHolder))
        }
        badgeTextView.background = shape

        // Image work runs on the IO dispatcher. It is called without a chat, so the block returns
        // at its first check.
        LauncherUtil.getCurrentLauncher()?.let { launcher ->
            withContext(Dispatchers.IO) {
                setUserImageAndUnreadCountIfNeededBlock(launcher)
            }
        }

        fab.invalidate()
        LauncherUtil.isLauncherCreating = true
    } catch (e: Throwable) {
        // Failures while refreshing are ignored
    }
}
