package com.zoho.livechat.android.modules.messages.ui

import usecases.UpdateRespondedMessageUseCase

/**
 * Each invoke builds a new UpdateRespondedMessageUseCase over the shared messages repository.
 */
private object RespondedMessageUseCaseInitializer : () -> UpdateRespondedMessageUseCase {

    override fun invoke(): UpdateRespondedMessageUseCase =
        UpdateRespondedMessageUseCase(MessagesUtil.getMessagesRepository())
}
