package com.zoho.livechat.android.modules.common.ui

import android.app.Activity

/**
 * Removes the chat view for the given activity.
 */
internal fun removeLauncherBlock(activity: Activity, stackTrace: String) {
    // Only this activity's chat view is removed, via LauncherUtil.
    LauncherUtil.removeChatView(activity)
}
