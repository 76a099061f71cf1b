/*
 * A function object that returns a new SyncMessagesTranscriptUseCase on each invoke, built from
 * MessagesUtil.getMessagesRepository() at call time.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase

internal object SyncMessagesTranscriptInitializer: () -> SyncMessagesTranscriptUseCase {
    override fun invoke(): SyncMessagesTranscriptUseCase {
        return SyncMessagesTranscriptUseCase(MessagesUtil.getMessagesRepository())
    }
}
