/*
 * Copies a waiting chat's acknowledgement key and attender id into a chat-screen intent, marking
 * it as a waiting chat.
 */
package com.zoho.livechat.android.modules.core.ui.helpers

import android.content.Intent
import com.zoho.livechat.android.modules.conversations.data.local.entities.WaitingChatDetails

/** Hands a waiting chat to the chat screen through its intent. */
object WaitingChatNavigator {
    @JvmStatic
    fun putWaitingChatDetails(intent: Intent, isWaitingChatMode: Boolean, details: WaitingChatDetails?) {
        // The intent is left untouched unless waiting-chat mode is on and details exist, so no
        // partial set of extras ever reaches the screen.
        if (!isWaitingChatMode || details == null) return
        intent.putExtra("waiting_chat", true)
        intent.putExtra("acknowledgement_key", details.acknowledgementKey)
        intent.putExtra("attender_id", details.attenderId)
    }
}
