/*
 * Waits two seconds, then saves the handler's pending entity, if one is set, to the message store.
 */
package com.zoho.livechat.android.modules.conversations.data.wms.handlers

import kotlinx.coroutines.delay

internal suspend fun WmsConversationsEventsHandler.persistInfoMessage() {
    delay(timeMillis = 2000)
    pendingEntity?.let { messagesLocalDataSource.updateMessage(it, false) }
}
