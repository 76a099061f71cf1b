package com.zoho.livechat.android.modules.conversations.data.local.entities

/** A chat the visitor started that waits for an operator; [attenderId] is set once one picked it up. */
data class WaitingChatDetails(
    val acknowledgementKey: String?, val attenderId: String? = null,
    /** The bot's name when a bot attends it; whether an intelligent trigger opened it (the triggered-chat broadcast). */
    val attenderName: String? = null, val isIntelligentTrigger: Boolean = false
)
