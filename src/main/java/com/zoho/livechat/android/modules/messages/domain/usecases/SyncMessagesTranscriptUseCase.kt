package com.zoho.livechat.android.modules.messages.domain.usecases

import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository

/** Syncs a chat's messages from the server: its newest page (bottom) unless told otherwise. */
class SyncMessagesTranscriptUseCase(val messagesRepository: MessagesRepository) {
    /** Which page of a conversation a sync asks for. */
    enum class MessageSyncType { Top, Bottom, LoadMore, ScrollToMessage, Reconnection }

    suspend operator fun invoke(
        acknowledgementKey: String?, conversationId: String?, chatId: String, wmsChatId: String?, lastReadTime: String?,
        fromTime: Long?, isFirstSync: Boolean,
    ) = messagesRepository.syncMessageTranscript(acknowledgementKey, conversationId, chatId, wmsChatId, lastReadTime,
        fromTime, null, isFirstSync, MessageSyncType.Bottom)
}
