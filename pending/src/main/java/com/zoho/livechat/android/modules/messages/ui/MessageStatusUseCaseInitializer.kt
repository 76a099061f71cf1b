package com.zoho.livechat.android.modules.messages.ui

import usecases.MessageStatusUseCase

/**
 * Each invoke builds a new MessageStatusUseCase over the shared messages repository.
 */
private object MessageStatusUseCaseInitializer : () -> MessageStatusUseCase {

    override fun invoke(): MessageStatusUseCase =
        MessageStatusUseCase(MessagesUtil.getMessagesRepository())
}
