/*
 * Handles a message-deleted event under the shared message mutex, so it cannot interleave with
 * other code holding that mutex. It resolves the chat id and message ids from the event map. It
 * records the deleted flag on the stored message and, when that message is the chat's last
 * message, on the chat too, then refreshes open screens. A notification that the message was
 * deleted follows only when the message was not already marked deleted.
 */
package com.zoho.livechat.android.modules.conversations.data.wms.handlers

import com.zoho.livechat.android.R
import com.zoho.livechat.android.coroutines.CoroutineMutexes
import com.zoho.livechat.android.utils.ActiveMessageTracker
import com.zoho.livechat.android.utils.LiveChatUtil
import textutils.ChatTextUtils
import java.util.Hashtable
import kotlinx.coroutines.sync.withLock
import mappers.MessageMapper

internal suspend fun WmsConversationsEventsHandler.handleMessageDeleted(eventData: Hashtable<String, Any?>) {

    CoroutineMutexes.messageMutex.withLock {
        val rawChatId = getChatId(eventData)
        val chatId = LiveChatUtil.getChatid(rawChatId)
        val msgUid = eventData["msguid"]?.toString()?.replace("%", "_")
        val msgId = eventData["msgid"]?.toString()

        // Events without a chat id or message uid are dropped.
        if (chatId != null && msgUid != null) {
            val updatedTime = ChatTextUtils.parseLong(eventData["time"].toString())
            val messagesLocalDataSource =
                this.messagesLocalDataSource
            // Read before the update below, so its isDeleted flag holds the earlier state that is
            // checked further down.
            val message =
                messagesLocalDataSource.getMessage(
                    null,
                    chatId,
                    null,
                    msgUid,
                    msgId
                ).data?.let {
                    MessageMapper.toMessage(
                        it,
                        application,
                        gson
                    )
                }
            // Only "true", in any case, gives true; a missing key becomes "null" and so false.
            val isDeleted = eventData["isdeleted"].toString().toBoolean()
            // The chat's last message, when it is this one, takes its deleted state (the list shows it).
            conversationsLocalDataSource.updateConversation(chatId, updatedTime, lastMessage = message
                ?.takeIf { it.id == conversationsLocalDataSource.getChat(chatId)?.lastMessage?.id }?.copy(isDeleted = isDeleted))
            messagesLocalDataSource.updateDeletedStatus(
                chatId,
                msgUid,
                isDeleted,
                updatedTime
            )
            // Open screens redraw the chat and its conversation list, as for a new message.
            sendRefreshChatBroadcast(chatId)
            val activeMessageId = ActiveMessageTracker.activeMessageId
            // Tracking stops when the deleted message is the active one.
            if (activeMessageId != null && activeMessageId == msgId) ActiveMessageTracker.clear()
            message?.let {
                if (it.isDeleted == true) {
                    // Returns from the whole function, so an already-deleted message raises no
                    // second notification; withLock still releases the mutex.
                    return
                }
            }
            // Read again here to get the row with its new deleted status.
            messagesLocalDataSource.getMessage(
                null,
                chatId,
                null,
                msgUid,
                msgId
            ).data?.let {
                showPushNotification(
                    it,
                    application.getString(R.string.mobilisten_this_message_has_been_deleted),
                    eventData,
                    false
                )
            }
        }
    }
}
