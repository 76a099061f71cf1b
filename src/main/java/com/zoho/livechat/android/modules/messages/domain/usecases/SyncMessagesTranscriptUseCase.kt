package com.zoho.livechat.android.modules.messages.domain.usecases

class SyncMessagesTranscriptUseCase {
    /** Which page of a conversation a sync asks for. */
    enum class MessageSyncType { Top, Bottom, LoadMore, ScrollToMessage, Reconnection }
}
