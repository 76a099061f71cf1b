/*
 * Each invocation builds a fresh GetMessagesUseCase over MessagesUtil.messagesRepository and
 * returns it typed only as Any.
 */
package com.zoho.livechat.android.modules.messages.ui

import usecases.GetMessagesUseCase

internal object GetMessagesUseCaseProvider : () -> Any {
    override fun invoke(): Any {
        return GetMessagesUseCase(MessagesUtil.messagesRepository)
    }
}
