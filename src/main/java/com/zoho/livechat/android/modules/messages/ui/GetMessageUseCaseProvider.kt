/*
 * Each invocation builds a fresh GetMessageUseCase over MessagesUtil.messagesRepository, returned
 * as Any.
 */
package com.zoho.livechat.android.modules.messages.ui

import usecases.GetMessageUseCase

internal object GetMessageUseCaseProvider : () -> Any {
    override fun invoke(): Any {
        return GetMessageUseCase(MessagesUtil.messagesRepository)
    }
}
