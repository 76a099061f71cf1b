/*
 * Handles a chat-missed event while holding the shared coroutine mutex. It fails the chat's unsent
 * messages and resets its row to status 3, with no attender, no unread count, no timers and no
 * queue. It then broadcasts a chat refresh and a list refresh. Finally it reloads the chat, fires
 * the CHAT_MISSED listener and passes the chat to LiveChatConversations.handleMissedChat.
 */
package com.zoho.livechat.android.modules.conversations.data.wms.handlers

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import com.zoho.livechat.android.coroutines.CoroutineMutexes
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.ui.MessagesUtil
import com.zoho.livechat.android.provider.ChatContract
import com.zoho.livechat.android.utils.LiveChatConversations
import com.zoho.livechat.android.utils.LiveChatUtil
import broadcast.LocalBroadcastHelper
import time.DateTimeUtil
import java.util.Hashtable
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

@SuppressLint("Recycle")
internal suspend fun WmsConversationsEventsHandler.onChatMissed(messageTable: Hashtable<String, Any>) {
    CoroutineMutexes.mutex.withLock {
        // ack_key wins over chid when both are present; with neither, the handler returns before
        // touching anything.
        val ackKey = messageTable["ack_key"] ?: messageTable["chid"]
        val chatId = ackKey?.toString() ?: return
        // This read happens before the update, so it is only used to check the chat's type.
        val chat = conversationsLocalDataSource.getChat(chatId)

        MessagesUtil.failUnsentMessages(chatId)
        val values = ContentValues()
        values.put("STATUS", 3)
        values.put("ATTENDER_ID", "")
        values.put("ATTENDER", "")
        values.put("ATTENDER_IMGKEY", "")
        values.put("ATTENDER_EMAIL", "")
        values.put("UNREAD_COUNT", 0)
        values.put("TIMER_END_TIME", 0)
        values.put("TIMER_START_TIME", 0)
        values.put("QUEUEPOSITION", -1)
        values.put("QUEUE_START_TIME", -1)
        values.put("QUEUE_END_TIME", -1)
        val chatModifiedTime = DateTimeUtil.getCurrentTimeInSeconds()
        values.put("LMTIME", chatModifiedTime)
        values.put("SHOW_QUEUE", 0)

        // For a Chat-type conversation, the stored active chat PKID is removed.
        if (chat?.type == SalesIQChat.Type.Chat){
            LiveChatUtil.removeActiveChatPKID()
        }

        contentResolver?.update(ChatContract.CONTENT_URI, values, "CHATID=?", arrayOf(chatId))
        val intent = Intent("receivelivechat")
        intent.putExtra("message", "refreshchat")
        intent.putExtra("chid", chatId)
        LocalBroadcastHelper.getInstance(application).sendBroadcast(intent)
        // The same intent is sent again, so the list refresh still carries the chid extra.
        intent.putExtra("message", "refreshchatlist")
        LocalBroadcastHelper.getInstance(application).sendBroadcast(intent)

        // Reloads the chat after the update, so the listener and handleMissedChat get the reset
        // state; if it is missing, neither runs.
        val missedChat = LiveChatUtil.getChat(chatId) ?: return
        LiveChatUtil.triggerChatListener("CHAT_MISSED", missedChat)
        if (missedChat.type == SalesIQChat.Type.Call) {
            // Call-type chats wait 7.5 seconds before handling. The mutex is still held, so other
            // handlers that take it wait as well.
            delay(7500L)
        }
        LiveChatConversations.handleMissedChat(chatId, missedChat)
    }
}
