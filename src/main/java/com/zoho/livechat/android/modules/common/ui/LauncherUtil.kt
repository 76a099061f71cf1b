package com.zoho.livechat.android.modules.common.ui

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import appmanager.ApplicationSupplier
import com.google.android.gms.internal.mlkit_vision_barcode.O7_2
import com.zoho.commons.LauncherProperties
import com.zoho.livechat.android.R
import com.zoho.livechat.android.coroutines.AppDispatchers
import com.zoho.livechat.android.modules.common.ui.views.MobilistenToggleFAB
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.core.ui.helpers.PreferenceHelper
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.ui.customviews.SalesIQFloatingActionButton
import com.zoho.livechat.android.utils.AppFlags
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.AppPreferences2
import registry.ActiveViewRegistry
import textutils.ChatTextUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * The floating launcher button over the host app's screens, one per activity, in the screen's
 * content view. The touch handler drags it, snaps it to the nearer side on release (the position is
 * saved) and, with drag-to-dismiss on, dismisses it when it is dropped on the target at the bottom.
 */
object LauncherUtil {
    /** Launchers by the hash code of the activity they are shown in. */
    @JvmField
    val launcherViews = ConcurrentHashMap<Int, LauncherView>()

    /** How the host app set the button up (icon, size, margins); null keeps the module's defaults. */
    @JvmField
    @Volatile
    var launcherProperties: LauncherProperties? = null

    /** Launchers added as windows of their own are removed through it; these live in content views (see [removeLauncherViews]), so it stays unset. */
    @JvmField
    var windowManager: WindowManager? = null

    /** Taps the launcher's gestures consume before the drag handling (none by default). */
    @JvmField
    var gestureDetector: GestureDetector? = null

    @Volatile
    var shouldUpdateLauncher = true

    /** Set from a touch's DOWN until its long press starts the drag. */
    @Volatile
    var isLauncherAnimating = false

    /** Set while the dismiss target is shown, so it is not animated in again. */
    @Volatile
    var isLauncherSuppressed = false

    @Volatile
    var isLauncherPaused = false

    @Volatile
    var isLauncherCreating = false

    const val animationDelayMillis = 300L
    const val launcherSizeDp = 56f

    /** How far beyond its height the dismiss target slides out. */
    val dismissPadding: Float
        get() = ChatTextUtils.dpToPx(40f)

    /** The launcher's distance from the screen's edges. */
    val launcherMargin: Int
        get() = ChatTextUtils.dpToPx(16)

    val screenWidth: Int
        get() = getApplication().resources.displayMetrics.widthPixels

    val screenHeight: Int
        get() = getApplication().resources.displayMetrics.heightPixels

    fun getLauncherSize(): Float = ChatTextUtils.dpToPx(launcherSizeDp)

    /** Whether a launcher this far above the bottom edge belongs to the screen's upper half. */
    fun isOutOfBounds(y: Int): Boolean = y > screenHeight / 2

    /** The button shows once the module is initialized, the server allows the embed, and the host app has neither hidden nor the visitor dismissed it. */
    @JvmStatic
    fun shouldShowLauncher(): Boolean =
        AppFlags.isInitialized && AppFlags.launcherState.visible && !AppFlags.launcherState.hidden &&
            !AppFlags.launcherDismissState.isDismissed && LiveChatUtil.isEmbedAllowed() && LiveChatUtil.isAppEnabled()

    /** Whether [activity] gets the button: [shouldShowLauncher], and it is a host-app screen that is not finishing. */
    @JvmStatic
    fun shouldShowLauncher(activity: Activity): Boolean = shouldShowLauncher() && !O7_2.a(activity) && !activity.isFinishing

    /** Once the server no longer allows the embed, every screen's button goes. */
    @JvmStatic
    fun checkEmbedStatus() {
        if (!LiveChatUtil.isEmbedAllowed()) launcherViews.values.forEach { removeChatView(it.activity) }
    }

    /** Refreshes the current activity's button on the main thread ([refreshLauncherBlock]); [force] rebuilds it. */
    @JvmStatic
    fun refreshLauncher(force: Boolean) {
        AppDispatchers.scope.launch(Dispatchers.Main) {
            refreshLauncherBlock(ApplicationSupplier.currentActivity, force, false)
        }
    }

    fun onVisibilityChanged() = refreshLauncher(true)

    @JvmStatic
    fun getCurrentLauncher(): LauncherView? = ApplicationSupplier.currentActivity?.let { launcherViews[it.hashCode()] }

    /**
     * Puts the button at the bottom end of a host-app screen (the module's own screens get none) or
     * takes it away; a tap opens the chat, a long press drags it.
     */
    @JvmStatic
    fun applyTo(activity: Activity) {
        val show = shouldShowLauncher(activity)
        if (!show) {
            removeChatView(activity)
            return
        }
        val launcher = launcherViews[activity.hashCode()] ?: createLauncher(activity) ?: return
        launcher.windowLayoutParams?.let { restorePosition(it) }
        val fab = launcher.binding!!.launcherFab.baseFab
        applyIcon(fab)
        fab.customSize = ChatTextUtils.dpToPx(properties().size.toFloat()).toInt()
        updateLauncherLayout(launcher)
    }

    private fun properties() = launcherProperties ?: LauncherProperties()

    /** The host app's icon, or the module's own. */
    fun applyIcon(fab: SalesIQFloatingActionButton) {
        properties().icon?.let { fab.setImageDrawable(it) } ?: fab.setImageResource(R.drawable.salesiq_vector_image)
    }

    private fun createLauncher(activity: Activity): LauncherView? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
        val launcher = LauncherView(activity)
        val toggle = MobilistenToggleFAB(activity)
        launcher.binding = LauncherBinding(toggle, toggle)
        toggle.baseFab.setOnTouchListener(LauncherTouchEventHandler())
        content.addView(toggle, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        launcher.windowLayoutParams = WindowManager.LayoutParams()
        launcherViews[activity.hashCode()] = launcher
        ApplicationSupplier.launcherIds.add(activity.hashCode())
        ActiveViewRegistry.views[activity.hashCode()] = toggle
        inflateDismissViewsIfDragDismissEnabled(launcher)
        return launcher
    }

    /** The saved position (side and height), else the host app's margins. */
    private fun restorePosition(lp: WindowManager.LayoutParams) {
        val saved = AppPreferences2.getPreferences()
        if (saved != null && saved.contains("launcher_y")) {
            lp.y = saved.getInt("launcher_y", 0)
            lp.x = if (saved.getBoolean("launcher_is_right", true)) 0 else screenWidth - getLauncherSize().toInt()
        } else {
            lp.x = ChatTextUtils.dpToPx(properties().endMargin)
            lp.y = ChatTextUtils.dpToPx(properties().bottomMargin)
        }
    }

    /** Moves the launcher's button to its [LauncherView.windowLayoutParams], on the main thread. */
    @JvmStatic
    fun updateLauncherLayout(launcher: LauncherView) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ApplicationSupplier.getHandler().post { updateLauncherLayout(launcher) }
            return
        }
        val view = launcher.launcherContainer ?: return
        val lp = launcher.windowLayoutParams ?: return
        (view.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.marginEnd = lp.x
            it.rightMargin = lp.x
            it.bottomMargin = lp.y
            view.layoutParams = it
        }
    }

    /** Shows (bottom to top) or hides the current launcher's dismiss target; with [includeLauncher] the launcher goes too. */
    fun animateDismissViews(forceRunAnimation: Boolean, isBottomToTop: Boolean, includeLauncher: Boolean) {
        AppDispatchers.scope.launch(Dispatchers.Main) {
            animateDismissViews(this, forceRunAnimation, isBottomToTop, includeLauncher)
        }
    }

    /** Adds the dismiss target and its scrim to the launcher's screen when drag-to-dismiss is on. */
    fun inflateDismissViewsIfDragDismissEnabled(launcher: LauncherView?) {
        launcher ?: return
        if (!PreferenceHelper.getBoolean(PreferenceKey.EnableDragDismissing, false) || launcher.dismissContainer != null) return
        val content = launcher.activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val inflater = LayoutInflater.from(launcher.activity)
        val scrim = inflater.inflate(R.layout.siq_drag_to_dismiss_scrim_view, content, false)
        scrim.alpha = 0f
        content.addView(scrim, 0.coerceAtLeast(content.childCount - 1))
        val container = inflater.inflate(R.layout.siq_drag_to_dismiss_view, content, false) as ViewGroup
        container.visibility = View.GONE
        content.addView(container)
        launcher.fadeView = scrim
        launcher.dismissContainer = container
        launcher.dismissView = container
        launcher.dismissLabel = container.findViewById(R.id.drag_here_to_dismiss_text_view)
    }

    /** Takes every launcher away but [keep]'s, then shows the current screen's again. */
    fun removeLaunchers(keep: Activity?) {
        ApplicationSupplier.getHandler().post {
            launcherViews.values.filter { it.activity != keep }.forEach { removeChatView(it.activity) }
            refreshLauncher(false)
        }
    }

    /** Takes a launcher's views off its screen. */
    fun removeLauncherViews(launcher: LauncherView) {
        listOf(launcher.launcherContainer, launcher.dismissContainer, launcher.fadeView).forEach { view ->
            view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        }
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

    /** Forgets a screen's launcher. */
    @JvmStatic
    fun removeChatView(activity: Activity?) {
        activity ?: return
        launcherViews.remove(activity.hashCode())?.let { removeLauncherViews(it) }
        ApplicationSupplier.launcherIds.remove(activity.hashCode())
        // Also a button whose launcher was already let go (a dismissal clears the launchers).
        ActiveViewRegistry.views.remove(activity.hashCode())?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    @JvmStatic
    fun getApplication(): Application = MobilistenInitProvider.getApplication()!!
}
