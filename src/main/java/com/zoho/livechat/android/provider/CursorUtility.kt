package com.zoho.livechat.android.provider

import com.zoho.livechat.android.models.SalesIQChat
import java.util.concurrent.ConcurrentHashMap

/** The module's conversations, by chat id, as the screens and the badge read them. */
object CursorUtility {
    private val chats = ConcurrentHashMap<String, SalesIQChat>()

    /** Stores the conversation's current state. */
    fun syncConversation(chat: SalesIQChat) {
        chat.chid?.let { chats[it] = chat }
    }

    fun removeChat(chid: String) {
        chats.remove(chid)
    }

    fun getChat(chid: String?): SalesIQChat? = chid?.let { chats[it] }

    fun getChats(): List<SalesIQChat> = chats.values.toList()
}
