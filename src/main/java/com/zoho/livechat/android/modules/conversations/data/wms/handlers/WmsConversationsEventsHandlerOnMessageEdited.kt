/*
 * Applies a message edit received as an event table to the stored copy of that message, holding
 * the shared coroutine mutex so it does not interleave with other handlers that take the same
 * lock. It finds the message by chat id and message uid, then copies in the new body or comment
 * and the edit time. The result is saved when a visitor id exists, and a notification is raised
 * only when the text really changed.
 */
package com.zoho.livechat.android.modules.conversations.data.wms.handlers

import com.zoho.livechat.android.coroutines.CoroutineMutexes
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlinx.coroutines.sync.withLock
import mappers.toEntity
import mappers.toMessage
import textutils.convertToLong
import textutils.ChatTextUtils
import java.util.Hashtable

internal suspend fun WmsConversationsEventsHandler.onMessageEdited(messageTable: Hashtable<String, Any?>) {

    CoroutineMutexes.mutex.withLock {
        val chatIdSrc = getChatId(messageTable)
        val chatId = LiveChatUtil.getChatid(chatIdSrc)
        // Stored ids use underscores where the event uses percent signs, so "a%b" is looked up as
        // "a_b".
        val messageuid = java.lang.String.valueOf(messageTable["msguid"]).replace("%", "_")
        val messageEntity = messagesLocalDataSource.getMessage(null, chatId, null, messageId = messageuid).data
        var message = messageEntity?.toMessage(application, gson)
        var isEdited = false
        val messageList = messageTable["msg"] as? List<*>
        // The payload is nested: msg is a list whose first element holds another msg table with
        // msg, comment and time keys; if any level is missing, messageMap is null and the stored
        // values stay.
        val messageMap = (messageList?.getOrNull(0) as Hashtable<*, *>?)?.get("msg") as? Hashtable<*, *>
        if (chatId != null && messageuid != null && message != null) {
            val originalMessage = message
            // Text messages carry an editable body, attachments an editable comment
            var content: String? = null
            if (message.messageType == Message.Type.Text) {
                content = messageMap?.get("msg") as? String
                if (content != null) {
                    // isEdited becomes true only when the incoming text differs, so an identical
                    // resend is still saved but sends no notification.
                    isEdited = content != message.content
                }
            }
            var comment: String? = null
            if (message.messageType == Message.Type.Image ||
                message.messageType == Message.Type.Video ||
                message.messageType == Message.Type.File ||
                message.messageType == Message.Type.Audio
            ) {
                comment = messageMap?.get("comment")?.toString()
                if (comment != null) {
                    isEdited = comment != message.comment
                }
            }
            val time = convertToLong(messageMap?.get("time")?.toString())
            // Fields absent from the event keep their stored values, while the saved copy is
            // always flagged edited and takes the event's time.
            message = originalMessage.copy(content = content ?: originalMessage.content, comment = comment ?: originalMessage.comment, isEdited = true, editedTime = time)
            // Without a visitor id no entity is built and the edit is not saved, but a
            // notification can still be shown.
            if (commonPreferences.getVisitorId() != null) {
                val updatedEntity = message.toEntity(gson, commonPreferences.getVisitorId()!!)
                messagesLocalDataSource.updateMessage(updatedEntity, false)
            }
            if (isEdited && messageEntity != null) {
                // For media types content is null, so the comment is shown; markup is stripped to
                // plain text and a null text becomes an empty string.
                val text = content ?: comment
                showPushNotification(messageEntity, text?.let { ChatTextUtils.toPlainText(it) } ?: "", messageTable, false)
            }
        }
    }
}
