/*
 * Sends a server read receipt for a chat's newest message only when several conditions hold: the
 * sender does not start with "$", the message is not from a bot and is not already read, and the
 * chat is the active current chat with a status other than 3 or 4.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.LiveChatUtil
import preferences.AppPreferences2

internal suspend fun readLastMessageInServerIfPossible(chatId: String) {
    val chat = LiveChatUtil.getChat(chatId)
    val result =
        MessagesUtil.getLastMessageLazy.value.repository.getLastMessage(chatId, null, false).data as Message?
    if (chat?.visitorid == null) return
    result?.sender?.takeIf { it.startsWith("$").not() }?.let {
        if (result.isBot) return
        if (result.isRead == true) return
        if (AppPreferences2.getCurrentChatState().isActive
            && chat.chid == AppPreferences2.getCurrentChatState().chatId
            && chat.status != 4
            && chat.status != 3
        ) {
            MessagesUtil.getMessagesRepository()
                .readMessage(chat.visitorid!!, result.uniqueID)
        }
    }
}
