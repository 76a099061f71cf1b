/*
 * An object implementing () -> UpdateMessageChatIdUseCase; each invoke wraps
 * MessagesUtil.getMessagesRepository() in a new use case.
 */
package com.zoho.livechat.android.modules.messages.ui

import usecases.UpdateMessageChatIdUseCase

internal object UpdateMessageChatIdInitializer: () -> UpdateMessageChatIdUseCase {
    override fun invoke(): UpdateMessageChatIdUseCase {
        return UpdateMessageChatIdUseCase(MessagesUtil.getMessagesRepository())
    }
}
