/*
 * A function object that builds a new RemoveMessageInlineFormButtonUseCase on every call, passing
 * it the repository from MessagesUtil.getMessagesRepository, so callers can create the use case
 * lazily.
 */
package com.zoho.livechat.android.modules.messages.ui

import usecases.RemoveMessageInlineFormButtonUseCase

internal object RemoveFormButtonDelegateProvider : () -> RemoveMessageInlineFormButtonUseCase {
    override fun invoke(): RemoveMessageInlineFormButtonUseCase {
        return RemoveMessageInlineFormButtonUseCase(MessagesUtil.getMessagesRepository())
    }
}
