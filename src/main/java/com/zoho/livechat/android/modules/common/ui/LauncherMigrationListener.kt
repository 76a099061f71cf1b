/*
 * Drives the launcher's move and resize on each frame of a ValueAnimator that supplies "x", "y",
 * "x1" and "launcher_size" values. Every frame, it moves the launcher window and resizes each base
 * FAB, then re-lays out the launcher. Once the launcher reaches its target, it schedules dismissal
 * handling and calls onEnd.
 */
package com.zoho.livechat.android.modules.common.ui

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.livechat.android.ui.customviews.SalesIQFloatingActionButton
import textutils.ChatTextUtils
import java.util.ArrayList

internal class LauncherMigrationListener(private val dismissController: LauncherTouchEventHandler, private val launcherViews: LauncherView, private val baseFabs: ArrayList<SalesIQFloatingActionButton>, private val targetY: Int, private val targetX: Int, private val onEnd: () -> Unit, private val shouldElevate: Boolean) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val lp = launcherViews.windowLayoutParams
        // If windowLayoutParams is null, the window position is left as it is, but the FABs are
        // still resized.
        lp?.x = animation.getAnimatedValue("x") as Int
        lp?.y = animation.getAnimatedValue("y") as Int
        val newSize = animation.getAnimatedValue("launcher_size") as Int
        for (fab in baseFabs) {
            val fabLayoutParams = fab.layoutParams as ConstraintLayout.LayoutParams
            fabLayoutParams.width = newSize
            fab.layoutParams = fabLayoutParams
            fab.setCustomSize(newSize)
        }
        // This runs after the position and size changes, so the check below reads the updated
        // window params.
        LauncherUtil.updateLauncherLayout(launcherViews)
        val updatedLp = launcherViews.windowLayoutParams
        // Finish only once the launcher has reached its target position
        if (updatedLp == null || updatedLp.y != targetY || (updatedLp.x != targetX && updatedLp.x != (animation.getAnimatedValue("x1") as Int))) {
            // For example, with targetY 800 and targetX 0, a frame at y 800 and x 40 still returns
            // unless the current "x1" value is 40.
            return
        }
        // Dismiss handling runs 300 ms later, and nothing is posted if binding or root is null.
        launcherViews.binding?.root?.postDelayed(LauncherDismissRunnable(dismissController), 300)

        onEnd.invoke()

        // Resets elevation to 6dp on the launcher FAB and 2dp on its base FAB.
        if (!shouldElevate) {
            launcherViews.binding?.launcherFab?.setElevation(ChatTextUtils.dpToPx(6f))
            launcherViews.binding?.launcherFab?.baseFab?.setElevation(ChatTextUtils.dpToPx(2f))
        }
    }
}
