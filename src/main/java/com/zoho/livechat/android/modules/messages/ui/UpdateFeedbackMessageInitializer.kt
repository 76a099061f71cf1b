/*
 * Implements the function type () -> UpdateFeedbackMessageUseCase, so the object itself can be
 * passed wherever such a factory is expected.
 */
package com.zoho.livechat.android.modules.messages.ui

import usecases.UpdateFeedbackMessageUseCase

/**
 * Each invocation builds a new UpdateFeedbackMessageUseCase from MessagesUtil.getMessagesRepository().
 */
internal object UpdateFeedbackMessageInitializer: () -> UpdateFeedbackMessageUseCase {
    override fun invoke(): UpdateFeedbackMessageUseCase {
        return UpdateFeedbackMessageUseCase(MessagesUtil.getMessagesRepository())
    }
}
