package com.zoho.livechat.android.modules.messages.ui

import usecases.MessageTypeUseCase

/**
 * Each invoke builds a new MessageTypeUseCase over the shared messages repository.
 */
private object MessageTypeUseCaseInitializer : () -> MessageTypeUseCase {

    override fun invoke(): MessageTypeUseCase =
        MessageTypeUseCase(MessagesUtil.getMessagesRepository())
}
