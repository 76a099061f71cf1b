package com.zoho.livechat.android.modules.messages.domain.entities

/** How far a conversation's messages are synced: more pages below, and whether each end is reached. */
data class MessageSyncData(
    val isMoreDataAvailable: Boolean = false,
    val bottomCompleted: Boolean = false,
    val topCompleted: Boolean = false,
)
