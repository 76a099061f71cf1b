package usecases

import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import mappers.MessageMapper
import repositories.MessageRepository
import results.ApiResult
import java.io.File

/*
 * The messages module's use cases: each runs one job of the facade (MessagesUtil) on the messages
 * repository it is built with.
 */

/** Stores messages (e.g. from the socket) as they come. */
class AddMessagesUseCase(val messagesRepository: MessagesRepository)

/** Stores one message that arrived from the socket, after the chat's last message when [addPreviousMessageTime]. */
class SyncMessageUseCase(val messagesRepository: MessagesRepository) {
    suspend fun sync(message: Message?, addPreviousMessageTime: Boolean) {
        message ?: return
        val previous = if (addPreviousMessageTime) {
            messagesRepository.getLastMessage(message.chatId, null, false).data?.serverTime ?: 0
        } else {
            message.previousMessageTime
        }
        messagesRepository.addMessages(listOf(message.copy(previousMessageTime = previous)), null)
    }
}

class ResetRedundantMessagesUseCase(val repository: MessagesRepository) {
    suspend fun resetRedundantData() = repository.getLocalDataSource().resetRedundantData()
}

class UpdateMessageStatusUseCase(val messageRepository: MessageRepository) {
    private val local get() = (messageRepository as MessagesRepository).getLocalDataSource()

    suspend fun updateMessageStatus(conversationId: String, messageType: Message.Type, status: Message.Status) =
        local.updateMessageStatus(conversationId, messageType, status)

    suspend fun updateMessageStatus(chatId: String, messageId: String, status: Message.Status) = updateStatus(chatId, messageId, status)

    suspend fun updateStatus(chatId: String, messageId: String, status: Message.Status) = local.updateMessageStatus(chatId, messageId, status)
}

class UpdateMessageTypeUseCase(val messageRepository: MessageRepository) {
    suspend fun updateMessageType(chatId: String, messageId: String, type: Message.Type) =
        (messageRepository as MessagesRepository).getLocalDataSource().updateMessageType(chatId, messageId, type)
}

class UpdateMessageProgressUseCase(val messagesRepository: MessagesRepository)

class UpdateMessageTypingStatusUseCase(val messagesRepository: MessagesRepository)

class UpdateRespondedMessageUseCase(val messageRepository: MessageRepository) {
    suspend fun updateRespondedMessage(chatId: String, messageId: String, respondedMessage: Message.RespondedMessage?) =
        (messageRepository as MessagesRepository).getLocalDataSource()
            .updateRespondedMessage(chatId, messageId, respondedMessage?.let { com.zoho.livechat.android.modules.common.ApiClientProvider.gson.toJson(it) })
}

class UpdateMessageExtrasUseCase(val messagesRepository: MessagesRepository) {
    suspend fun updateMessageExtras(chatId: String, messageId: String, extras: Message.Extras?) =
        messagesRepository.localDataSource.updateMessageExtras(chatId, messageId,
            extras?.let { com.zoho.livechat.android.modules.common.ApiClientProvider.gson.toJson(it) })
}

class RemoveMessageInlineFormButtonUseCase(val repository: MessagesRepository) {
    suspend fun removeInlineFormButton(chatId: String) = repository.removeInlineFormButton(chatId)
}

class DeleteMessagesUseCase(val repository: MessagesRepository) {
    /** Deletes the chat's messages of one type. */
    suspend fun delete(chatId: String, type: Message.Type) = repository.getLocalDataSource().deleteMessages(chatId, type)

    /** Deletes every message of the chat (files of media messages first); [visitorId] is the chat's conversation. */
    suspend fun deleteAll(chatId: String, visitorId: String?) {
        repository.deleteMessages(chatId, "")
        repository.getLocalDataSource().deleteMessagesFromChat(chatId, emptyList())
    }
}

class SendMessageUseCase(val repository: MessagesRepository) {
    /** Sends a message of the visitor: stored as Sending (Uploading with a file), then sent to the chat. */
    suspend fun send(
        acknowledgementKey: String?, chatId: String, visitorId: String, clientMessageId: String, message: String?,
        messageType: Message.Type, attachment: Message.Attachment?, extras: Message.Extras?, files: List<File>?,
    ) = repository.sendMessage(acknowledgementKey, chatId, visitorId, clientMessageId, null, message, messageType,
        attachment, extras, null, files, null)

    /** Sends the screenshot waiting to be shared, opening the chat first when [openChatWindow]. */
    suspend fun sendScreenshot(openChatWindow: Boolean) =
        com.zoho.livechat.android.modules.messages.ui.sendScreenshot(openChatWindow)
}

class UpdateMessageChatIdUseCase(val messagesRepository: MessagesRepository) {
    /** Moves the messages stored under a temporary chat id to the chat id the server gave. */
    suspend fun updateChatId(fromChatId: String?, chatId: String) =
        messagesRepository.localDataSource.updateChatId(fromChatId, null, null, chatId, null)
}

class ReadMessageUseCase(val repository: MessagesRepository) {
    suspend fun readLastMessageInServerIfPossible(chatId: String?) {
        chatId?.let { com.zoho.livechat.android.modules.messages.ui.readLastMessageInServerIfPossible(it) }
    }
}

class GetMessageUseCase(val repository: MessagesRepository)

class GetMessagesUseCase(val repository: MessagesRepository) {
    /** The chat's messages as they change. */
    operator fun invoke(acknowledgementKey: String?, chatId: String?): ApiResult<Flow<List<Message>>> =
        repository.getLocalDataSource().getMessages(acknowledgementKey, chatId).let { result ->
            result.withData(result.data.map { rows -> MessageMapper.toMessages(rows, repository.application,
                com.zoho.livechat.android.modules.common.ApiClientProvider.gson, repository.isFeedbackCardExpired) })
        }

    /** The chat's messages of one type, as they are now. */
    suspend fun getMessages(chatId: String, acknowledgementKey: String?, type: Message.Type): ApiResult<List<Message>?> =
        repository.getLocalDataSource().getMessagesOfType(acknowledgementKey, chatId, type).let { result ->
            result.withData(result.data.firstOrNull()?.let { rows -> MessageMapper.toMessages(rows, repository.application,
                com.zoho.livechat.android.modules.common.ApiClientProvider.gson, repository.isFeedbackCardExpired) })
        }

    /** The visitor's question that opened the conversation (the latest one). */
    suspend fun getLatestSystemQuestionForConversation(conversationId: String): Message? =
        getMessages(conversationId, null, Message.Type.Question).data?.lastOrNull()
}

class GetLastMessageUseCase(val repository: MessagesRepository) {
    /** The last message an operator (not the visitor, not a bot) sent in the chat. */
    suspend fun getLastOperatorMessage(chatId: String): Message? =
        GetMessagesUseCase(repository).invoke(null, chatId).data.firstOrNull()
            ?.lastOrNull { !it.isRightAligned && it.sender?.startsWith("$") == false && !it.isBot }
}

class FailPendingMessagesUseCase(val repository: MessagesRepository) {
    suspend fun failUnsentMessages(chatId: String) = repository.localDataSource.failPendingMessages(chatId)
}

class MessageExistenceUseCase(val repository: MessagesRepository) {
    /** Stores a feedback message over the chat's placeholder card. */
    suspend fun syncFeedbackMessage(message: Message) = repository.updateFeedbackMessage(message)

    /**
     * After the chat ends: where feedback is on, the feedback card (see showEndInfoAndFeedbackMessage). The chat was
     * open until now: attended (2) when it has an attender, else waiting (1).
     */
    suspend fun switchFeedbackMessagePlaceHolderToFeedbackMessage(
        stackTrace: String, chat: com.zoho.livechat.android.models.SalesIQChat?, context: android.content.Context?,
        timeOut: Long, triggerTime: Long, feedbackRate: Int?,
    ) = com.zoho.livechat.android.modules.messages.ui.showEndInfoAndFeedbackMessage(timeOut, context, chat,
        if (chat?.attenderid != null) 2 else 1, stackTrace, triggerTime)
}

class UpdateFeedbackMessageUseCase(val messagesRepository: MessagesRepository)

class MessageActionUseCases(val repository: MessagesRepository) {
    /**
     * What to do with messages synced together: with [clearTillTimestamp], the chat's older messages up to
     * that time are cleared first; then each message is stored.
     */
    val findActionUseCase: (Long?) -> (suspend (List<Message>?) -> Unit) = { clearTillTimestamp ->
        { messages ->
            messages?.firstOrNull()?.let { first ->
                clearTillTimestamp?.let { repository.localDataSource.deleteMessagesTill(first.chatId, it) }
            }
            messages?.let { repository.addMessages(it, null) }
        }
    }

    suspend fun getTempChatIdOrNull(acknowledgementKey: String): String? = repository.getTempChatIdOrNull(acknowledgementKey)
}

/** Hands out the shared messages repository. */
class MessageRepositoryProvider(private val repository: MessagesRepository) : () -> MessagesRepository {
    override fun invoke(): MessagesRepository = repository
}
