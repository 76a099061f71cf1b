package com.zoho.livechat.android.modules.messages.data.repository

import com.zoho.livechat.android.modules.messages.domain.entities.Message

/** One row of the messages list: the message it shows. */
data class MessagesListAdapterMessages(val message: Message)
