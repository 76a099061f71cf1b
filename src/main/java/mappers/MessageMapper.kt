package mappers

import android.content.Context
import com.google.gson.Gson
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.data.remote.responses.MessageResponse
import com.zoho.livechat.android.modules.messages.data.repository.MessagesListAdapterMessages
import com.zoho.livechat.android.modules.messages.domain.entities.Message

/** The expiry check a mapper marks unrated feedback cards with: (conversation ended?, chat id) -> expired. */
typealias FeedbackExpiry = ((Boolean, String) -> Boolean)?

/** Stored rows as the messages the module shows. */
object MessageMapper {
    @JvmStatic
    @JvmOverloads
    fun toMessage(
        messageEntity: MessageEntity,
        context: Context,
        gson: Gson = com.zoho.livechat.android.modules.common.ApiClientProvider.gson,
        persistPropertyCache: Boolean = false,
        isBotAttender: Boolean = false,
        isFeedbackCardExpired: FeedbackExpiry = null,
    ): Message = messageEntity.toMessage(gson).withFeedbackExpiry(isFeedbackCardExpired)

    /** An unrated feedback card is shown expired once its chat's feedback window has passed. */
    private fun Message.withFeedbackExpiry(isFeedbackCardExpired: FeedbackExpiry): Message =
        if (messageType == Message.Type.Feedback && attachment?.rating == null && isFeedbackCardExpired != null &&
            isFeedbackCardExpired(false, chatId)
        ) {
            copy(attachment = (attachment ?: Message.Attachment()).copy(isFeedbackCardExpired = true))
        } else {
            this
        }

    @JvmStatic
    fun toMessage(messageEntity: MessageEntity, application: Context, messageCache: Gson, isFeedbackCardExpired: FeedbackExpiry): Message =
        toMessage(messageEntity, application, messageCache, false, false, isFeedbackCardExpired)

    @JvmStatic
    fun toMessages(messageEntities: List<MessageEntity>?, application: Context, messageCache: Gson, isFeedbackCardExpired: FeedbackExpiry): List<Message> =
        messageEntities.orEmpty().map { toMessage(it, application, messageCache, isFeedbackCardExpired) }

    /** One list row per stored message. */
    @JvmStatic
    fun mapMessages(entities: List<MessageEntity>?, application: Context, gson: Gson, isFeedbackCardExpired: FeedbackExpiry): List<MessagesListAdapterMessages> =
        toMessages(entities, application, gson, isFeedbackCardExpired).map { MessagesListAdapterMessages(it) }

    /** The same messages, with unrated feedback cards marked as the expiry check says. */
    @JvmStatic
    @JvmName("mapDomainMessages")
    fun mapMessages(list: List<Message>, application: Context, siqConfigs: Gson, isFeedbackCardsAlreadyExpired: FeedbackExpiry): List<Message> =
        list.map { it.withFeedbackExpiry(isFeedbackCardsAlreadyExpired) }
}

object MessageToEntityMapper {
    /** The message as a row stored for the visitor [visitorId]; parts go in as JSON. */
    @JvmStatic
    fun toEntity(message: Message, gson: Gson, visitorId: String?): MessageEntity = MessageEntity(
        message.acknowledgementKey, message.conversationId, message.chatId, message.rChatId, message.sequenceId,
        message.messageType.stringValue, message.status.ordinal, message.id, message.uniqueID, message.content, null,
        message.markdowns?.let { gson.toJson(it) }, message.sender, message.displayName?.text,
        message.attachment?.let { gson.toJson(it) }, message.meta?.let { gson.toJson(it) },
        message.respondedMessage?.let { gson.toJson(it) }, message.isBot, message.isRead, message.isTyping, message.isEdited,
        message.isDeleted, message.replyTo?.let { gson.toJson(it) }, message.timeDifferenceContent, message.isRightAligned,
        message.extras?.let { gson.toJson(it) },
        MessageEntity.Time(message.serverTime, message.clientTime, message.previousMessageTime, message.editedTime,
            message.deletedTime, message.formattedClientTime),
        visitorId,
    )
}

object MessageResponseMapper {
    /** A transcript page as rows of the chat. */
    @JvmStatic
    fun toMessages(
        data: List<MessageResponse>, context: Context, chat: SalesIQChat?, type: String?, conversationId: String?,
        chatId: String, chid: String?, fcmVisitorId: String?, gson: Gson,
    ): List<MessageEntity> = data.map { it.toEntity(chat?.convID, conversationId, chatId, fcmVisitorId, gson) }
}

/**
 * A synced page as rows: [offset] is the acknowledgement key, [token] the server's conversation id,
 * [convid] the chat id; messages whose sender is the visitor ([uniqueId]) are right-aligned.
 */
fun toMessageEntities(
    data: List<MessageResponse>, application: Context, chat: SalesIQChat?, offset: String?, token: String?, convid: String?,
    lastAckCount: String?, uniqueId: String?, gson: Gson,
): List<MessageEntity> = data.map { it.toEntity(offset, token, convid ?: chat?.chid.orEmpty(), uniqueId, gson) }

private fun MessageResponse.toEntity(acknowledgementKey: String?, conversationId: String?, chatId: String, visitorId: String?, gson: Gson) =
    MessageEntity(
        acknowledgementKey, conversationId, chatId, null, sequenceId, messageType ?: Message.Type.Text.stringValue,
        Message.Status.Sent.ordinal, messageId.orEmpty(), messageUid ?: messageId.orEmpty(), message, null, null, sender,
        displayName, attachment?.toString(), meta?.toString(), respondedMessage?.toString(), sender?.startsWith("$") == true,
        readStatus, null, isEdited, isDeleted, null, null, visitorId != null && sender == visitorId, null,
        MessageEntity.Time(serverTime, serverTime, 0, editedTime, deletedTime, null), visitorId,
    )

fun MessageEntity.convertToViewMessage(application: Context, gson: Gson, isFeedbackCardExpired: FeedbackExpiry): Message =
    MessageMapper.toMessage(this, application, gson, isFeedbackCardExpired)

fun List<MessageEntity>.convertToViewMessages(application: Context, gson: Gson, isFeedbackCardExpired: FeedbackExpiry): List<Message> =
    MessageMapper.toMessages(this, application, gson, isFeedbackCardExpired)

fun MessageEntity.toDomain(application: Context, gson: Gson, dispatcherProviderLambda: FeedbackExpiry): Message =
    MessageMapper.toMessage(this, application, gson, dispatcherProviderLambda)

fun MessageEntity.toMessage(context: Context): Message = MessageMapper.toMessage(this, context)

/** A stored row as the module's message, for a socket handler. */
fun MessageEntity.toMessage(context: Context, gson: Gson): Message = MessageMapper.toMessage(this, context, gson)

/** The message as a row stored for the visitor [visitorId]. */
fun Message.toEntity(gson: Gson, visitorId: String?): MessageEntity = MessageToEntityMapper.toEntity(this, gson, visitorId)
