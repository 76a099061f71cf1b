package com.zoho.livechat.android.modules.messages.ui

import usecases.UpdateMessageStatusUseCase

/**
 * Each invoke builds a new UpdateMessageStatusUseCase over the shared messages repository.
 */
private object MessageStatusUseCaseInitializer : () -> UpdateMessageStatusUseCase {

    override fun invoke(): UpdateMessageStatusUseCase =
        UpdateMessageStatusUseCase(MessagesUtil.getMessagesRepository())
}
