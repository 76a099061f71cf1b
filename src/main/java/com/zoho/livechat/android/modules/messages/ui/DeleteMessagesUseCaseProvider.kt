/*
 * Each invocation builds a fresh DeleteMessagesUseCase over MessagesUtil.messagesRepository and
 * returns it typed only as Any.
 */
package com.zoho.livechat.android.modules.messages.ui

import usecases.DeleteMessagesUseCase

internal object DeleteMessagesUseCaseProvider : () -> Any {
    override fun invoke(): Any {
        return DeleteMessagesUseCase(MessagesUtil.messagesRepository)
    }
}
