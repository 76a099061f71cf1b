/*
 * After animationDelayMillis, runs long-press handling unless a launcher update is pending, then
 * unpauses the launcher in either case.
 */
package com.zoho.livechat.android.modules.common.ui

import android.view.MotionEvent

internal suspend fun releaseTouchAfterDelay(handler: LauncherTouchEventHandler, event: MotionEvent){
    kotlinx.coroutines.delay(LauncherUtil.animationDelayMillis)
    if (!LauncherUtil.shouldUpdateLauncher) {
        handler.handleOnLongPress(event)
    }
    LauncherUtil.isLauncherPaused = false
}
