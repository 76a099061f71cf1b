/*
 * Each invocation builds a fresh MessageExistenceUseCase over MessagesUtil.messagesRepository and
 * returns it typed only as Any.
 */
package com.zoho.livechat.android.modules.messages.ui

import usecases.MessageExistenceUseCase

internal object MessageExistenceUseCaseProvider : () -> Any {
    override fun invoke(): Any {
        return MessageExistenceUseCase(MessagesUtil.messagesRepository)
    }
}
