/*
 * Each invocation builds a fresh FailPendingMessagesUseCase over MessagesUtil.messagesRepository
 * and returns it typed only as Any.
 */
package com.zoho.livechat.android.modules.messages.ui

import usecases.FailPendingMessagesUseCase

internal object FailPendingMessagesUseCaseProvider : () -> Any {
    override fun invoke(): Any {
        return FailPendingMessagesUseCase(MessagesUtil.messagesRepository)
    }
}
