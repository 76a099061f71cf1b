/*
 * A function object that builds a new SendMessageUseCase on every call over the repository from
 * MessagesUtil.getMessagesRepository.
 */
package com.zoho.livechat.android.modules.messages.ui

import usecases.SendMessageUseCase

internal object SendMessageDelegateProvider : () -> SendMessageUseCase {
    override fun invoke(): SendMessageUseCase {
        return SendMessageUseCase(MessagesUtil.getMessagesRepository())
    }
}
