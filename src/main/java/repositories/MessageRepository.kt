/*
 * Declares suspend operations for sending, syncing, inserting, reading, fetching and cancelling
 * chat messages. Most return ApiResult, syncMessages returns SalesIQResult and
 * cancelMessagesTransfer Kotlin's Result, while insertMessage and cancelAndUpdateStatus return
 * nothing to check.
 */
package repositories

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.data.repository.RetryType
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.MessageSyncData
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase
import java.io.File
import results.ApiResult

/** What the messages use cases ask of the messages repository. */
interface MessageRepository {
    suspend fun sendContextMessage(
        sessionId: String?, messageId: String?, type: String?, text: String?, messageType: Message.Type?,
        isCustomContext: Boolean, trigModule: Boolean, isFromAutoReply: Boolean,
    ): ApiResult<Unit>

    /**
     * Only chatId, remoteChatId and messageId are required; the trailing defaults describe a plain
     * new message, so edits and replies must set their flag.
     */
    suspend fun sendMessage(
        conversationId: String?, chatId: String, remoteChatId: String, messageId: String, uniqueId: String?, text: String?,
        type: Message.Type?, attachment: Message.Attachment?, extras: Message.Extras?, respondedMessage: Message.RespondedMessage?,
        attachmentsList: List<File>?, retryType: RetryType?, isEditMessage: Boolean = false, isReplyMessage: Boolean = false,
        meta: Message.Meta? = null,
    ): ApiResult<Unit>

    /**
     * Only isFirstSync, syncType and the two failure flags are required; every other sync input
     * may be null.
     */
    suspend fun syncMessages(
        offset: String?, token: String?, convid: String?, lastAckCount: String?, lastReadTime: String?, fromTime: Long?,
        toTime: Long?, isFirstSync: Boolean, syncType: SyncMessagesTranscriptUseCase.MessageSyncType, isTopSyncFailed: Boolean,
        isBottomSyncFailed: Boolean,
    ): SalesIQResult<MessageSyncData>

    suspend fun deleteFeedbackCardsIfExpired(conversationId: String, feedbackExpired: Boolean): ApiResult<Unit>

    /**
     * type and status are required; every other field, including the acknowledgement key, may be
     * null.
     */
    suspend fun insertMessage(
        acknowledgementKey: String?, chatId: String?, conversationId: String?, messageId: String?, text: String?, type: Message.Type,
        status: Message.Status, attachment: Message.Attachment?, extras: Message.Extras?, replyTo: Message.RespondedMessage?,
        mcqData: MessageEntity?, meta: Message.Meta?,
    )

    suspend fun cancelAndUpdateStatus(chatId: String, messageId: String)

    suspend fun cancelMessagesTransfer(chatId: String, messageId: String): Result<Unit?>

    /**
     * A message is looked up by its id together with its type.
     */
    suspend fun isMessageExists(messageId: String, type: Message.Type): ApiResult<Boolean>

    suspend fun getMessage(conversationId: String, messageId: String, position: Message.Position): ApiResult<Message?>

    /**
     * Unlike the overload above, which needs a conversation and a position, this one takes three
     * ids that may each be null.
     */
    suspend fun getMessage(messageId: String?, conversationId: String?, chatId: String?): ApiResult<Message?>

    suspend fun readMessage(conversationId: String?, messageId: String?): ApiResult<Unit>
}
