/*
 * Handles a conversation transfer while holding the shared mutex. It maps chid to a stored chat id
 * and returns if there is none. It writes the call flag and, from the opruser sub-table, the new
 * attender's id, name and image key. It then broadcasts a refresh for that chat.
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
internal suspend fun WmsConversationsEventsHandler.onConversationTransferred(messageTable: Hashtable<String, Any>) {
    CoroutineMutexes.mutex.withLock {
        val chid = messageTable["chid"]
        val chatID = chid?.let {
            conversationsLocalDataSource.getChatId(chid.toString())
        } ?: return
        // If opruser is missing or not a Hashtable, only the call flag gets written.
        val opruser = messageTable["opruser"] as? Hashtable<*, *>
        val values = ContentValues()
        val attenderCallEnabled = messageTable["attender_callenabled"].toString().toBoolean()
        values.put("IS_CALL_ENABLED_FOR_ATTENDER", attenderCallEnabled)
        // Each attender column is set only when its key is present, so absent keys keep their old
        // stored values.
        opruser?.get("lsuid")?.toString()?.let {
            values.put("ATTENDER_ID", it)
        }
        opruser?.get("dname")?.toString()?.let {
            values.put("ATTENDER", it)
        }
        opruser?.get("image_fkey")?.toString()?.let {
            values.put("ATTENDER_IMGKEY", it)
        }
        contentResolver?.update(ChatContract.CONTENT_URI, values, "CHATID=?", arrayOf(chatID))

        // The returned chat is not used here.
        conversationsLocalDataSource.getChat(chatID)

        val intent = Intent("receivelivechat")
        intent.putExtra("message", "refreshchat")
        intent.putExtra("chid", chatID)
        LocalBroadcastHelper.getInstance(application).sendBroadcast(intent)
    }
}
