/*
 * Slides the current launcher's dismiss view in or out and fades its label over 200 ms. It returns
 * early unless suppression is off or forced, a current launcher with a dismiss view exists, and
 * that view's visibility matches the direction. Showing (bottom to top) moves translationY from
 * the hidden offset to 0 and, through the given scope, fades the fade view in. Hiding reverses the
 * slide and attaches DismissAnimatorListener to both animators; with includeLauncher it also tears
 * down other launcher windows and animates the launcher itself. LauncherUtil.isLauncherSuppressed
 * is set before anything starts, so later unforced calls return at once.
 */
package com.zoho.livechat.android.modules.common.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import appmanager.ApplicationSupplier

import extensions.show

import registry.ActiveViewRegistry

internal suspend fun animateDismissViews(
    scope: CoroutineScope, forceRunAnimation: Boolean = false,
    isBottomToTop: Boolean, includeLauncher: Boolean, ) {
    // Once suppression is set, only a forced call gets past this guard.
    if (forceRunAnimation || !LauncherUtil.isLauncherSuppressed) {
        if (LauncherUtil.getCurrentLauncher() == null || LauncherUtil.getCurrentLauncher()?.dismissView == null) return
        val view = LauncherUtil.getCurrentLauncher()!!
        // Travel distance is the dismiss view's measured height plus dismissPadding; a 120 px view
        // with padding 40 gives 160, so showing animates 160 to 0 and hiding 0 to 160.
        val heightPadding = (view.dismissView!!.measuredHeight) + LauncherUtil.dismissPadding
        val start: Float = if (isBottomToTop) heightPadding else 0F
        val end: Float = if (isBottomToTop) 0F else heightPadding
        // Showing requires GONE and hiding requires VISIBLE, so a second call in the same
        // direction does nothing.
        @Suppress("RedundantIf")
        if (isBottomToTop) {
            if (view.dismissView?.visibility != View.GONE) return
        } else {
            if (view.dismissView?.visibility != View.VISIBLE) return
        }
        // Showing makes the view visible but parks it at the hidden offset first, so it only
        // appears through the slide.
        if (isBottomToTop) {
            view.fadeView?.alpha = 0f
            view.dismissLabel?.show()
            view.dismissView?.show()
            view.dismissView?.translationY = heightPadding
        } else {
            view.fadeView?.alpha = 0f
            view.dismissView?.translationY = 0F
        }
        // This is the flag checked at the top, set before the animators start.
        LauncherUtil.isLauncherSuppressed = true
        val fadeStart: Float = if (isBottomToTop) 0F else 1F
        val fadeEnd: Float = if (isBottomToTop) 1F else 0F
        val dismissAnim = ObjectAnimator.ofFloat(view.dismissView, "translationY", start, end)
        dismissAnim.duration = 200
        dismissAnim.interpolator = DecelerateInterpolator()
        val dismissLabelAnim = ObjectAnimator.ofFloat(view.dismissLabel, "alpha", fadeStart, fadeEnd)
        dismissLabelAnim.duration = 200
        dismissLabelAnim.interpolator = DecelerateInterpolator()

        // Caps the extra launchers reset in the no-launcher hide branch: the subList from 1 to the
        // smaller of size and 3 skips the first id and covers at most two more.
        val maxLines = 3
        if (isBottomToTop) {
            // Fade starts after duration minus 100 ms, which is 100 ms into the 200 ms slide.
            scope.launch { fadeInDismissViews(200, view) }
        } else {
            dismissAnim.addListener(DismissAnimatorListener(view, heightPadding, 0))
            dismissLabelAnim.addListener(DismissAnimatorListener(view, fadeEnd, 1))
            if (includeLauncher) {
                // Other launcher windows are removed only while chat is not visible.
                if (!ApplicationSupplier.isChatVisible()) {
                    try {
                        // Each entry whose hash differs from the current launcher is dropped from
                        // the registry, its container is removed from the window manager and its
                        // views are cleared; exceptions are swallowed so the loop and the clear
                        // below still run.
                        LauncherUtil.launcherViews.forEach { (key, value) ->
                            if ((LauncherUtil.getCurrentLauncher()?.hashCode() ?: 0) != value.hashCode()) {
                                ActiveViewRegistry.views.remove(key)
                                try {
                                    LauncherUtil.windowManager?.removeViewImmediate(value.launcherContainer)
                                } catch (ignored: Exception) {
                                }
                                LauncherUtil.removeLauncherViews(value)
                            }
                        }
                    } catch (ignored: Throwable) {
                    }
                    // Clears the whole map, including the current launcher's entry.
                    LauncherUtil.launcherViews.clear()
                }
                // The launcher moves over the same 0 to heightPadding range as the dismiss view.
                val endVal = (0F + heightPadding)
                val anim = ValueAnimator.ofFloat(0f, endVal)
                anim.duration = 200
                anim.interpolator = DecelerateInterpolator()
                anim.addUpdateListener(LauncherViewAnimator(view, 0))
                anim.addListener(DismissEndListener())
                anim.start()

            } else {
                // Otherwise the other launchers' dismiss views are set to the hidden offset and
                // their labels made transparent, with no animation.
                if (!ApplicationSupplier.isChatVisible() && ApplicationSupplier.launcherIds.size > 1) {
                    ApplicationSupplier.launcherIds.toList().subList(1, if (maxLines > ApplicationSupplier.launcherIds.size) ApplicationSupplier.launcherIds.size else maxLines).forEach {
                        LauncherUtil.launcherViews[it]?.dismissView?.translationY = heightPadding
                        LauncherUtil.launcherViews[it]?.dismissLabel?.alpha = 0f
                    }
                }
            }
        }
        // Both animators start only after every branch has attached its listeners.
        dismissLabelAnim.start()
        dismissAnim.start()
    }
}
