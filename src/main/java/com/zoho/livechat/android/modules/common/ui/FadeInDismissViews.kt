/*
 * Fades the launcher's fade view from transparent to opaque over 150 ms after waiting duration
 * minus 100 ms, attaching a FadeInListener.
 */
package com.zoho.livechat.android.modules.common.ui

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator

import com.rennero.sellquick.commonclient.modals.FadeInListener

import kotlinx.coroutines.delay

internal suspend fun fadeInDismissViews(duration: Int, launcher: LauncherView) {
    // With 200 the wait is 100 ms; a duration of 100 or less gives a non-positive delay, which
    // returns immediately.
    delay((duration - 100).toLong())
    val fadeIn = ObjectAnimator.ofFloat(launcher.fadeView, "alpha", 0f, 1f)
    fadeIn.duration = 150
    fadeIn.interpolator = DecelerateInterpolator()
    fadeIn.addListener(FadeInListener(launcher, 2))
    fadeIn.start()
}
