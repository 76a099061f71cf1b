package mappers

import com.google.gson.Gson
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.LiveChatUtil
import java.util.Hashtable

/**
 * A message that came through the socket as the row the messages table stores. The handlers hand the
 * event's values one by one; a value they don't have is read from the event's table under its key
 * (`msgid`/`msguid`, `time`, `sender`, `dname`, `msg`, `meta`, `attachment`, `mtype`).
 */
object HashtableToEntityMapper {
    private val gson = Gson()

    private fun json(value: Any?): String? = when (value) {
        null -> null
        is String -> value
        else -> gson.toJson(value)
    }

    @JvmStatic
    fun map(
        wmsChatId: String?,
        chatId: String?,
        chat: SalesIQChat?,
        type: Message.Type?,
        sender: Any?,
        displayName: Any?,
        message: Any?,
        time: Any?,
        messageUid: Any?,
        fileId: Any?,
        meta: Any?,
        params: Hashtable<String, Any?>?,
    ): MessageEntity {
        val table = params ?: Hashtable()
        val uid = (messageUid ?: table["msguid"] ?: table["msgid"])?.toString().orEmpty()
        val id = (table["msgid"] ?: uid).toString()
        val serverTime = LiveChatUtil.getLong(time ?: table["time"]).takeIf { it > 0 } ?: System.currentTimeMillis()
        val attachment = json(table["attachment"])
        val contentType = (table["attachment"] as? Map<*, *>)?.get("content_type")?.toString()
        val messageType = type ?: Message.Type.from(table["mtype"]?.toString()) ?: when {
            attachment == null && fileId == null -> Message.Type.Text
            contentType?.startsWith("image") == true -> Message.Type.Image
            contentType?.startsWith("video") == true -> Message.Type.Video
            contentType?.startsWith("audio") == true -> Message.Type.Audio
            else -> Message.Type.File
        }
        val senderId = (sender ?: table["sender"])?.toString()
        return MessageEntity(
            acknowledgementKey = chat?.convID,
            conversationId = chat?.convID,
            chatId = chatId ?: wmsChatId.orEmpty(),
            rChatId = table["r_chat_id"]?.toString() ?: chat?.rchatid,
            sequenceId = table["sequence_id"]?.toString()?.toLongOrNull(),
            messageType = messageType.stringValue,
            status = Message.Status.Sent.ordinal,
            messageId = id,
            messageUid = uid.ifEmpty { id },
            // An info message keeps its payload (mode, operator, ...) as JSON, read back as Message.infoMessage.
            message = (message ?: table["msg"]).let { if (messageType == Message.Type.InfoMessage) json(it) else it?.toString() },
            formattedMessage = null,
            markdowns = null,
            sender = senderId,
            displayName = json(displayName ?: table["dname"]),
            attachment = attachment,
            meta = json(meta ?: table["meta"]),
            respondedMessage = json(table["replyto"]),
            isBot = LiveChatUtil.isBotSender(senderId),
            readStatus = false,
            isTyping = false,
            isEdited = false,
            isDeleted = false,
            replyTo = null,
            timeDifferenceContent = null,
            isRightAligned = senderId != null && senderId == LiveChatUtil.getAnnonID(),
            extras = null,
            time = MessageEntity.Time(serverTime, null),
        )
    }
}

/** A socket event's table as the message row of the socket's chat [wmsChatId] (the stored chat's id when known). */
fun Hashtable<String, Any?>.toMessageEntity(wmsChatId: String?): MessageEntity {
    val chat = LiveChatUtil.getChat(LiveChatUtil.getChatid(wmsChatId))
    return HashtableToEntityMapper.map(wmsChatId, chat?.chid, chat, null, null, null, null, null, null, null, null, this)
}
