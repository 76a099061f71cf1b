package com.zoho.livechat.android.modules.messages.ui

import usecases.FeedbackMessageUseCase

/**
 * Each invocation builds a new FeedbackMessageUseCase from MessagesUtil.getMessagesRepository().
 */
internal object UpdateFeedbackMessageInitializer: () -> FeedbackMessageUseCase {
    override fun invoke(): FeedbackMessageUseCase {
        return FeedbackMessageUseCase(MessagesUtil.getMessagesRepository())
    }
}
