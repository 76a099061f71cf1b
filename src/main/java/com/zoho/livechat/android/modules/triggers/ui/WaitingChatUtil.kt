package com.zoho.livechat.android.modules.triggers.ui

import com.zoho.livechat.android.modules.conversations.data.local.entities.WaitingChatDetails
import java.util.concurrent.ConcurrentHashMap

/** The chats a trigger opened that wait for an operator, by acknowledgement key. */
object WaitingChatUtil {
    private val waitingChats = ConcurrentHashMap<String, WaitingChatDetails>()

    @JvmStatic
    fun setWaitingChatDetails(details: WaitingChatDetails) {
        details.acknowledgementKey?.let { waitingChats[it] = details }
    }

    @JvmStatic
    fun getWaitingChatDetails(acknowledgementKey: String?): WaitingChatDetails? = acknowledgementKey?.let { waitingChats[it] }
}
