package com.zoho.livechat.android.modules.messages.ui

import usecases.RespondedMessageUseCase

/**
 * Each invoke builds a new RespondedMessageUseCase over the shared messages repository.
 */
private object RespondedMessageUseCaseInitializer : () -> RespondedMessageUseCase {

    override fun invoke(): RespondedMessageUseCase =
        RespondedMessageUseCase(MessagesUtil.getMessagesRepository())
}
