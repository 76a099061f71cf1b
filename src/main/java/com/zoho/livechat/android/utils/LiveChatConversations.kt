package com.zoho.livechat.android.utils

import android.content.Intent
import broadcast.LocalBroadcastHelper
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.conversations.ui.utils.WaitingChatTracker
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.MobilistenInitProvider
import java.util.Hashtable

/** What the module does with a conversation when the socket reports a change to it. */
object LiveChatConversations {
    /**
     * An operator picked up a waiting chat ("chid"; the operator in "opruser": lsuid, dname, image_fkey): the chat
     * is attended (status 2) by that operator, and open screens refresh. An unknown chat is left alone.
     */
    @JvmStatic
    fun handleChatPickup(messageTable: Hashtable<String, Any>) {
        val chat = LiveChatUtil.getChat(LiveChatUtil.getChatid(messageTable["chid"]?.toString())) ?: return
        val operator = messageTable["opruser"] as? Hashtable<*, *>
        chat.status = 2
        operator?.get("lsuid")?.toString()?.let { chat.attenderid = it }
        operator?.get("dname")?.toString()?.let { chat.attenderName = it }
        operator?.get("image_fkey")?.toString()?.let { chat.attenderImgkey = it }
        CursorUtility.syncConversation(chat)
        val application = MobilistenInitProvider.getApplication() ?: return
        val intent = Intent("receivelivechat").putExtra("message", "refreshchat").putExtra("chid", chat.chid)
        LocalBroadcastHelper.getInstance(application).sendBroadcast(intent)
    }

    /** No operator took the chat (status 3 already stored): its wait ends, and it is marked missed now. */
    @JvmStatic
    fun handleMissedChat(chatId: String, chat: SalesIQChat) {
        WaitingChatTracker.untrack(chatId)
        chat.missedTime = System.currentTimeMillis()
        CursorUtility.syncConversation(chat)
    }
}
