/*
 * Handles a read receipt while holding the shared mutex. It marks the named message read in the
 * local store, flags the chat's latest message as read on the conversation, and then broadcasts a
 * chat refresh.
 */
package com.zoho.livechat.android.modules.conversations.data.wms.handlers

import com.zoho.livechat.android.coroutines.CoroutineMutexes
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlinx.coroutines.sync.withLock
import mappers.toMessage
import mappers.toMessageEntity
import java.util.Hashtable

internal suspend fun WmsConversationsEventsHandler.onMessageRead(messageTable: Hashtable<String, Any?>) {

    CoroutineMutexes.mutex.withLock {
        @Suppress("UNCHECKED_CAST")
        val msg = messageTable["msg"] as? Hashtable<String, Any?>
        // Chat id and message uid come from the inner msg table; a missing inner table leaves both
        // null and skips the updates.
        val chatIdsrc = msg?.let { getChatId(msg) }
        val chatId = LiveChatUtil.getChatid(chatIdsrc)
        val msguid = msg?.get("msguid")

        val chat = conversationsLocalDataSource.getChat(chatId)
        val messageEntity = messageTable.toMessageEntity(chatIdsrc)
        // Percent signs become underscores to match stored ids, so "a%b" turns into "a_b".
        val messageuid = msguid?.let { java.lang.String.valueOf(it).replace("%", "_") }
        if(chatId != null && messageuid != null) {
            messagesLocalDataSource.updateReadStatus(chatId, null, messageuid, true)
            // Marks the conversation's last message as seen, whichever message was read (the chat keeps
            // its last message's text; the message itself is read from the store).
            val lastMessage = chat?.let { messagesLocalDataSource.getLastMessageForChat(chatId).data?.toMessage(application, gson) }
            conversationsLocalDataSource.updateConversation(chid = chatId, lastMessage = lastMessage?.copy(isRead = true))
        }
        // The refresh is sent even when the updates were skipped, using the chat id of the entity
        // built from the whole event table.
        sendRefreshChatBroadcast(messageEntity.chatId)
    }
}
