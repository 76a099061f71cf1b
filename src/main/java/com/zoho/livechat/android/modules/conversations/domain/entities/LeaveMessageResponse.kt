/*
 * Holds a leave-message outcome: an optional chat id plus started and missed flags, all with
 * defaults.
 */
package com.zoho.livechat.android.modules.conversations.domain.entities

import androidx.annotation.Keep

@Keep
data class LeaveMessageResponse(
    val chatId: String? = null,
    val isConversationStarted: Boolean = false,
    val isConversationMissed: Boolean = false
)
