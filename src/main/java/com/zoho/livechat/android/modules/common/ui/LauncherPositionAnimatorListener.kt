/*
 * Saves the launcher position when its move animation ends, and ignores the start, cancel and
 * repeat events. The Y position is held in a shared Ref.FloatRef, so the value saved is whatever
 * the ref holds at the end, not at construction. In landscape, a temporary left margin is stored
 * before the position.
 */
package com.zoho.livechat.android.modules.common.ui

import android.animation.Animator
import android.content.res.Configuration
import com.zoho.livechat.android.modules.common.ui.views.MobilistenToggleFAB
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlin.jvm.internal.Ref
import textutils.ChatTextUtils
import preferences.AppPreferences

internal class LauncherPositionAnimatorListener(launcherView: LauncherView, private val launcherY: Ref.FloatRef, private val isLeft: Boolean, private val verticalSide: MobilistenToggleFAB.VerticalSide) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // The float is truncated toward zero, so 412.9 is saved as 412.
        val posY = launcherY.element.toInt()
        LiveChatUtil.log("LauncherPos onEnd ${launcherY.element} ${LauncherUtil.screenHeight - launcherY.element.toInt() - ChatTextUtils.dpToPx(88)}")
        if (LauncherUtil.getApplication().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AppPreferences.setTempLeftMargin()
        }
        // The side is passed as the negation of isLeft.
        AppPreferences.updateLauncherPosition(posY, !isLeft, verticalSide)
        LiveChatUtil.log("LauncherPos AnimationEnd")
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
