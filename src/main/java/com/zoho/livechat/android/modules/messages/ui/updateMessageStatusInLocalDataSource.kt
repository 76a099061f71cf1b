/*
 * Sets the status of a conversation's messages of a given type directly in the local data source.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message

private suspend fun updateMessageStatusInLocalDataSource(conversationId: String, messageType: Message.Type, status: Message.Status) {
    // The cast throws ClassCastException unless the status use case's repository is a
    // MessagesRepository.
    val localDataSource = (MessagesUtil.updateMessageStatusLazy.value.messageRepository as MessagesRepository).getLocalDataSource()
    localDataSource.updateMessageStatus(conversationId, messageType, status)
}
