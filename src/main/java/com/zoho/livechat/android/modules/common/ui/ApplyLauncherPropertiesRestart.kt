/*
 * Re-shows the chat bubble on the current activity after first removing its chat view.
 */
package com.zoho.livechat.android.modules.common.ui

import appmanager.ApplicationSupplier

internal suspend fun applyLauncherPropertiesRestart(stackTrace: String) {
    LauncherUtil.removeChatView(ApplicationSupplier.currentActivity)
    LauncherUtil.showChatBubbleSuspend(ApplicationSupplier.currentActivity, false, true)
}
