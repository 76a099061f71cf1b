/*
 * Handles a chat-joined event while holding the shared coroutine mutex. It maps the event's chid
 * to a stored chat id, writes the attender's call flag onto that chat row, and broadcasts a
 * refresh for that chat. If no stored chat id is found, nothing is written or sent.
 */
package com.zoho.livechat.android.modules.conversations.data.wms.handlers

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import com.zoho.livechat.android.coroutines.CoroutineMutexes
import com.zoho.livechat.android.provider.ChatContract
import broadcast.LocalBroadcastHelper
import java.util.Hashtable
import kotlinx.coroutines.sync.withLock

@SuppressLint("Recycle")
internal suspend fun WmsConversationsEventsHandler.onChatJoined(messageTable: Hashtable<String, Any>) {
    CoroutineMutexes.mutex.withLock {
        val chid = messageTable["chid"]
        val chatID = chid?.let {
            conversationsLocalDataSource.getChatId(chid.toString())
        }
        if (chatID != null) {
            // A missing key gives the string "null". toBoolean is true only for "true" in any
            // letter case, so an absent or odd value stores false.
            val attenderCallEnabled = messageTable["attender_callenabled"].toString().toBoolean()
            val values = ContentValues()
            values.put("IS_CALL_ENABLED_FOR_ATTENDER", attenderCallEnabled)
            // The row update comes before the broadcast, so a receiver that reloads the chat sees
            // the new flag.
            contentResolver?.update(ChatContract.CONTENT_URI, values, "CHATID=?", arrayOf(chatID))
            val intent = Intent("receivelivechat")
            intent.putExtra("message", "refreshchat")
            intent.putExtra("chid", chatID)
            LocalBroadcastHelper.getInstance(application).sendBroadcast(intent)
        }
    }
}
