/*
 * Moves a launcher on each frame of a ValueAnimator. Depending on mode, it either sets the bound
 * root view's vertical translation or writes animated x and y into the window layout params and
 * hands the launcher to LauncherUtil.
 */
package com.zoho.livechat.android.modules.common.ui

import android.animation.ValueAnimator
import com.zoho.livechat.android.modules.brand.ui.helpers.BrandUiHelper
import com.zoho.livechat.android.modules.calls.domain.CallStateManager

class LauncherViewAnimator(val launcher: LauncherView, val mode: Int): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            // Mode 0 slides the launcher view vertically; any other mode moves its window position.
            0 -> {
                // The animator must yield a single Float, or the cast throws.
                launcher.binding?.root?.translationY = animation.animatedValue as Float
            }
            else -> {
                // Both values are read by name, so the animator needs Float values named "x" and
                // "y_with_margin"; toInt truncates, so 12.8 becomes 12.
                val x = (animation.getAnimatedValue("x") as Float).toInt()
                val marginTop = (animation.getAnimatedValue("y_with_margin") as Float).toInt()
                val uiStateHelper = LauncherUtil
                val brand = BrandUiHelper
                val callSt = CallStateManager
                launcher.windowLayoutParams?.x = x
                launcher.windowLayoutParams?.y = marginTop
                // Runs after both coordinates are set, so one update sees the new x and y
                // together.
                uiStateHelper.updateLauncherLayout(this.launcher)
            }
        }
    }
}
