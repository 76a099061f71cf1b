/*
 * Passes every message parameter unchanged to the send method of the use case held in
 * sendMessageLazy. The only adaptation is to the file argument.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.messages.domain.entities.Message
import java.io.File

internal suspend fun sendMessageJob(
    acknowledgementKey: String?,
    chatId: String,
    visitorId: String,
    clientMessageId: String,
    message: String?,
    messageType: Message.Type,
    attachment: Message.Attachment?,
    extras: Message.Extras?,
    file: File?,
) {
    // A single file becomes a one-element list, and a null file passes null rather than an empty
    // list.
    MessagesUtil.sendMessageLazy.value.send(
        acknowledgementKey,
        chatId,
        visitorId,
        clientMessageId,
        message,
        messageType,
        attachment,
        extras,
        file?.let { listOf(it) },
    )
}
