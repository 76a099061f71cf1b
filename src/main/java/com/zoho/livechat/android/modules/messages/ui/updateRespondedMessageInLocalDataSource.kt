/*
 * Saves a message's responded-message data, addressed by chat and message id, in the local data
 * source using the shared Gson instance.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message

private suspend fun updateRespondedMessageInLocalDataSource(chatId: String, messageId: String, respondedMessage: Message.RespondedMessage) {
    // Reaches the local data source through the responded-message use case's repository; a
    // repository that is not a MessagesRepository fails the cast with ClassCastException.
    val json = (MessagesUtil.updateRespondedMessageLazy.value.messageRepository as MessagesRepository).getLocalDataSource()
    // The responded message is stored as its JSON form
    json.updateRespondedMessage(chatId, messageId, ApiClientProvider.gson.toJson(respondedMessage))
}
