/*
 * Changes one message's type, addressed by chat and message id, directly in the local data source.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message

private suspend fun updateMessageTypeInLocalDataSource(chatId: String, messageId: String, message: Message.Type) {
    // Throws ClassCastException if the type use case's repository is not a MessagesRepository.
    val localDataSource = (MessagesUtil.updateMessageTypeLazy.value.messageRepository as MessagesRepository).getLocalDataSource()
    localDataSource.updateMessageType(chatId, messageId, message)
}
