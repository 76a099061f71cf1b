/*
 * Syncs a conversation's transcript by calling the repository held by MessagesUtil's transcript
 * use case directly, always with MessageSyncType.Bottom.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase.MessageSyncType

internal suspend fun syncMessageTranscriptBlock(acknowledgementKey: String?, conversationId: String, chatId: String, wmsChatId: String?, messageUId: String?, fromTime: Long?, isProactiveChat: Boolean) {
    // The seventh argument is always null; every other parameter is forwarded in its own order.
    MessagesUtil.syncMessagesTranscriptLazy.value.messagesRepository.syncMessageTranscript(
        acknowledgementKey,
        conversationId,
        chatId,
        wmsChatId,
        messageUId,
        fromTime,
        null,
        isProactiveChat,
        MessageSyncType.Bottom
    )
}
