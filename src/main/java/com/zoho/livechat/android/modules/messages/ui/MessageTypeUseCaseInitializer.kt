package com.zoho.livechat.android.modules.messages.ui

import usecases.UpdateMessageTypeUseCase

/**
 * Each invoke builds a new UpdateMessageTypeUseCase over the shared messages repository.
 */
private object MessageTypeUseCaseInitializer : () -> UpdateMessageTypeUseCase {

    override fun invoke(): UpdateMessageTypeUseCase =
        UpdateMessageTypeUseCase(MessagesUtil.getMessagesRepository())
}
