/*
 * Clears redundant message data from local storage. It then drops the stored context-requested
 * messages preference unless a form context has started.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.core.ui.helpers.PreferenceHelper
import com.zoho.livechat.android.utils.LiveChatUtil

internal suspend fun resetRedundantData() {
    MessagesUtil
        .resetRedundantMessagesLazy
        .value
        .repository
        .getLocalDataSource()
        .resetRedundantData()
    // This is skipped while a form context is running, so the requested-messages preference it
    // relies on survives the reset.
    if (LiveChatUtil.isFormContextStarted().not()) {
        PreferenceHelper.getPreference(
            PreferenceKey.OngoingConversationContextRequestedMessages,
            null
        ).remove(true)
    }
}
