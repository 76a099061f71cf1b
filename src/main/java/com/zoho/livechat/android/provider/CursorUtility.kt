package com.zoho.livechat.android.provider

import android.content.ContentResolver
import com.zoho.livechat.android.models.SalesIQChat
import java.util.concurrent.ConcurrentHashMap

/** The module's conversations, by chat id, as the screens and the badge read them. */
object CursorUtility {
    private val chats = ConcurrentHashMap<String, SalesIQChat>()

    /** Stores the conversation's current state. */
    fun syncConversation(chat: SalesIQChat?) {
        chat?.chid?.let { chats[it] = chat }
    }

    fun removeChat(chid: String) {
        chats.remove(chid)
    }

    fun getChat(chid: String?): SalesIQChat? = chid?.let { chats[it] }

    fun getChats(): List<SalesIQChat> = chats.values.toList()

    /** One notification shown for a message: its chat, sender, kind, message uid, text and server time. */
    data class PushNotification(
        val chatId: String?, val sender: String?, val title: String?, val type: Int, val messageUid: String?,
        val message: String?, val time: Long, val isEdited: Boolean, val isDeleted: Boolean,
    )

    private val notifications = java.util.concurrent.CopyOnWriteArrayList<PushNotification>()

    /** Records a notification about to be shown, so the same message is not notified twice. */
    fun insertPushNotification(
        contentResolver: ContentResolver, chatId: String?, sender: String?, title: String?, type: Int, extra: String?,
        messageUid: String?, message: String?, image: String?, data: String?, time: Long, isEdited: Boolean, isDeleted: Boolean,
    ) {
        notifications.add(PushNotification(chatId, sender, title, type, messageUid, message, time, isEdited, isDeleted))
    }

    fun getPushNotifications(): List<PushNotification> = notifications.toList()
}
