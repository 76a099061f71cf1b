/*
 * Stores a batch of messages, either syncing each one directly or adding them all and then pausing
 * on each one in turn.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.messages.domain.entities.Message
import kotlinx.coroutines.delay

internal suspend fun syncMessagesAsyncBlock(typingDelayInSeconds: Long?, messages: List<Message>) {
    val delayInSeconds = typingDelayInSeconds
    // With no delay, messages go through the sync use case one at a time; with a delay, the whole
    // list is added in one call first.
    if (delayInSeconds == null) {
        messages.forEach { message -> MessagesUtil.syncMessageLazy.value.sync(message, false) }
    } else {
        MessagesUtil.addMessagesLazy.value.messagesRepository.addMessages(messages, true)
        // Marks each message as typing for its delay, then clears the typing state
        messages.forEach { message ->
            MessagesUtil.updateMessageTypingStatusLazy.value.messagesRepository.localDataSource.updateTypingStatus(message.chatId, message.id, true)
            // A message's own meta.typingDelay wins over the shared value, and seconds become
            // milliseconds, so 3 gives delay(3000). The waits run one after another, so the total
            // time is their sum.
            delay((message.meta?.typingDelay ?: delayInSeconds) * 1000)
            MessagesUtil.updateMessageTypingStatusLazy.value.messagesRepository.localDataSource.updateTypingStatus(message.chatId, message.id, null)
        }
    }
}
