package mappers

import android.app.Application
import attender.AttenderInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.domain.entities.Message

/** Reads stored rows back as messages. */
fun List<MessageEntity>.insertToLocalDataBase(application: Application): List<Message> =
    map { it.toMessage(ApiClientProvider.gson) }

/**
 * One row as a message: the status column holds the Status ordinal, the type column the type's
 * string value (unknown values read as Text), and the JSON columns go through Gson.
 */
fun MessageEntity.toMessage(gson: Gson): Message = Message(
    acknowledgementKey = acknowledgementKey,
    conversationId = conversationId,
    chatId = chatId,
    messageType = Message.Type.from(messageType) ?: Message.Type.Text,
    status = Message.Status.entries.getOrElse(status ?: 0) { Message.Status.Sending },
    id = messageId,
    uniqueID = messageUid,
    content = message,
    infoMessage = message.takeIf { messageType == Message.Type.InfoMessage.stringValue }
        ?.let { runCatching { gson.fromJson(it, Message.InfoMessage::class.java) }.getOrNull() },
    serverTime = time.serverTime,
    clientTime = time.clientTime,
    sender = sender,
    displayName = displayName?.let { AttenderInfo(it, false) },
    sequenceId = sequenceId,
    rChatId = rChatId,
    attachment = attachment?.let { gson.fromJson(it, Message.Attachment::class.java) },
    meta = meta?.let { gson.fromJson(it, Message.Meta::class.java) },
    respondedMessage = respondedMessage?.let { gson.fromJson(it, Message.RespondedMessage::class.java) },
    isBot = isBot,
    isRead = readStatus,
    isTyping = isTyping,
    isEdited = isEdited,
    isDeleted = isDeleted,
    extras = extras?.let { gson.fromJson(it, Message.Extras::class.java) },
    editedTime = time.editedTime,
    deletedTime = time.deletedTime,
    previousMessageTime = time.previousMessageTime,
    replyTo = replyTo?.let { gson.fromJson(it, Message::class.java) },
    markdowns = markdowns?.let { gson.fromJson(it, object : TypeToken<List<Message.Markdown>>() {}.type) },
    timeDifferenceContent = timeDifferenceContent,
    isRightAligned = isRightAligned,
    formattedClientTime = time.formattedClientTime,
)
