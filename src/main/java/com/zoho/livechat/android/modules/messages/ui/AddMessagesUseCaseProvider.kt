/*
 * Each invocation builds a fresh AddMessagesUseCase over MessagesUtil.messagesRepository and
 * returns it typed only as Any.
 */
package com.zoho.livechat.android.modules.messages.ui

import usecases.AddMessagesUseCase

internal object AddMessagesUseCaseProvider : () -> Any {
    override fun invoke(): Any {
        return AddMessagesUseCase(MessagesUtil.messagesRepository)
    }
}
