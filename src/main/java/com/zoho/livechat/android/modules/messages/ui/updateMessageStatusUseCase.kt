/*
 * Updates one message's status, by chat and message id, through the shared status use case.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.messages.domain.entities.Message

private suspend fun updateMessageStatusUseCase(chatId: String, messageId: String, status: Message.Status) {
    MessagesUtil.updateMessageStatusLazy.value.updateStatus(chatId, messageId, status)
}
