package com.zoho.livechat.android.modules.common.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import appmanager.ApplicationSupplier
import com.zoho.livechat.android.modules.common.ui.views.MobilistenToggleFAB

/**
 * One screen's launcher: the button ([binding]), where it sits ([windowLayoutParams]: x from the
 * screen's end edge, y from its bottom edge, in px) and, with drag-to-dismiss on, the dismiss target
 * at the bottom ([dismissContainer] holding [dismissView] and its [dismissLabel]) over a [fadeView] scrim.
 */
class LauncherView(val activity: Activity) {
    var binding: LauncherBinding? = null
    var windowLayoutParams: WindowManager.LayoutParams? = null
    var dismissContainer: ViewGroup? = null
    var dismissView: View? = null
    var dismissLabel: View? = null
    var fadeView: View? = null

    /** The view the launcher's position applies to. */
    val launcherContainer: View?
        get() = binding?.launcherFab
}

/** The launcher's views: [root] is what is added to the screen, [launcherFab] the button in it. */
class LauncherBinding(val root: View, val launcherFab: MobilistenToggleFAB)

/** Kind 0: the dismiss view slid out, so it goes; kind 1: the label's fade ended at [value]. */
internal class DismissAnimatorListener(private val launcher: LauncherView, private val value: Float, private val kind: Int) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (kind == 0) {
            launcher.dismissView?.visibility = View.GONE
            launcher.dismissView?.translationY = value
        } else {
            launcher.dismissLabel?.alpha = value
        }
    }
}

/** The dismissed launcher slid off the screen: the screens drop it (it stays dismissed). */
internal class DismissEndListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        LauncherUtil.isLauncherSuppressed = false
        LauncherUtil.removeChatView(ApplicationSupplier.currentActivity)
    }
}

/** Runs once the launcher has snapped into the dismiss target: the finished snap animation is let go. */
internal class LauncherDismissRunnable(private val handler: LauncherTouchEventHandler) : Runnable {
    override fun run() {
        handler.cancelAnimator()
    }
}
