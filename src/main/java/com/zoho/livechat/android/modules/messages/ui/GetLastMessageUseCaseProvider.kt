/*
 * Each invocation builds a fresh GetLastMessageUseCase over MessagesUtil.messagesRepository and
 * returns it typed only as Any.
 */
package com.zoho.livechat.android.modules.messages.ui

import usecases.GetLastMessageUseCase

internal object GetLastMessageUseCaseProvider : () -> Any {
    override fun invoke(): Any {
        return GetLastMessageUseCase(MessagesUtil.messagesRepository)
    }
}
