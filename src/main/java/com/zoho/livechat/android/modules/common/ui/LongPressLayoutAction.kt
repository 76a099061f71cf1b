/*
 * On invoke, moves the launcher window to the handler's last touch point and pushes the layout;
 * windowLayoutParams must be non-null.
 */
package com.zoho.livechat.android.modules.common.ui

internal class LongPressLayoutAction(private val launcher: LauncherView, private val handler: LauncherTouchEventHandler) : () -> Unit {
    override fun invoke() {
        launcher.windowLayoutParams!!.y = handler.lastTouchY
        launcher.windowLayoutParams!!.x = handler.lastTouchX
        LauncherUtil.updateLauncherLayout(launcher)
    }
}
