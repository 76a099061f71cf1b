package com.zoho.livechat.android.modules.conversations.data.wms.handlers

import kotlinx.coroutines.delay

// Drains the bot queue: each message is flagged while its delay runs, then the flag is cleared.
internal suspend fun WmsConversationsEventsHandler.runBotQueue() {
    // Reads the queue once, so entries added after this point wait for a later run.
    val botTypingMessageQueue = botTypingMessageQueue.value
    for (botTypingMessageData in botTypingMessageQueue) {
        messagesLocalDataSource.updateTypingStatus(
            botTypingMessageData.second.chatId,
            botTypingMessageData.second.messageId,
            true
        )
        // The first value is in milliseconds; zero or negative values don't suspend at all.
        delay(botTypingMessageData.first.toLong())
        messagesLocalDataSource.updateTypingStatus(
            botTypingMessageData.second.chatId,
            botTypingMessageData.second.messageId,
            null
        )
        // Once its typing ends, the bot message is the conversation's last message.
        updateAsLastMessage(botTypingMessageData.second)
    }
}
