package com.zoho.livechat.android.modules.messages.data.repository

import android.app.Application
import apiresult.ApiResult
import prefs.CommonPreferences
import blocks.CoroutineBlock
import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.toApiResult
import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.data.remote.MessagesRemoteDataSource
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import mappers.MessageMapper
import repositories.MessageRepository
import kotlinx.coroutines.flow.first
import java.io.File

class MessagesRepository : MessageRepository {

    private lateinit var application: Application
    private lateinit var commonRemoteDataSource: Lazy<MessagesRemoteDataSource>
    private lateinit var messagesLocalDataSource: Lazy<MessagesLocalDataSource>
    private lateinit var commonPreferencesLocalDataSource: Lazy<CommonPreferences>
    private lateinit var conversationsLocalDataSourceLazy: Lazy<ConversationsLocalDataSource>
    private lateinit var conversationsDataSource: Lazy<*>
    private lateinit var isFeedbackCardExpired: CoroutineBlock
    private lateinit var preferencesLazy: Lazy<CommonPreferences>

    val preferences: CommonPreferences
        get() = preferencesLazy.value

    val conversationsLocalDataSource: ConversationsLocalDataSource
        get() = conversationsLocalDataSourceLazy.value

    suspend fun deleteMessageFromRemote(
        chatId: String,
        messageId: String
    ): ApiResult<Nothing> {
        // The current chat id is sent as the screen name; if it is null or empty, an error is
        // returned and no remote call is made.
        val screenName = preferences.getCurrentChatId()
        val response = if (screenName.isNullOrEmpty()) {
            SalesIQResponse.error(
                Throwable(
                    "The following variable must not be null for delete message (DELETE): ${
                        describeNullOrEmptyEntries(
                            mutableListOf<Pair<String?, String>>(
                                screenName to "screenName"
                            )
                        )
                    }"
                )
            )
        } else messagesRemoteDataSource.deleteMessage(screenName, chatId, messageId)

        return response.toApiResult()
    }

    suspend fun deleteMessage(
        chatId: String,
        messageId: String,
        validateChainedMessages: Boolean
    ): ApiResult<Nothing> {
        val messageEntity = localDataSource
            .getMessageById(messageId = messageId, chatId = chatId)
            .data
        var message: Message?
        if (messageEntity != null) {
            message = MessageMapper.toMessage(
                messageEntity = messageEntity,
                application = application,
                messageCache = ApiClientProvider.messageCache,
                isFeedbackCardExpired = isFeedbackCardExpired
            )
            message?.let { base ->
                if (validateChainedMessages && base.isChainedMessage()) {
                    val chainedMessages = MessageMapper.toMessages(
                        messageEntities = localDataSource.getMessagesByIds(base.extras?.chainedMessageIds!!),
                        application = application,
                        messageCache = ApiClientProvider.messageCache,
                        isFeedbackCardExpired = isFeedbackCardExpired
                    )
                    // Local files are removed before the rows that hold their paths, and a failed
                    // file delete does not stop the row deletion.
                    chainedMessages.mapNotNull { it.extras?.localFilePath }.forEach {
                        File(it).delete()
                    }
                    // Every chained message is deleted under the chat id of the first one, and
                    // nothing is deleted when the list is empty.
                    chainedMessages.firstOrNull()?.let { firstMessage ->
                        localDataSource.deleteMessagesByIds(
                            chatId = firstMessage.chatId,
                            messageIds = chainedMessages.map { message -> message.id }
                        )
                    }
                } else {
                    base.extras?.localFilePath?.let {
                        File(it).delete()
                    }
                }
            }
        }

        // The requested message row is always deleted, whether or not it was found or chained.
        val result = localDataSource.deleteMessageEntity(chatId, messageId)

        // Deleting the last message of a chat also removes its conversation record, using the
        // first value the messages flow emits after the delete.
        localDataSource.getMessagesFlowFromChat(chatId = chatId).data?.let {
            val allMessages = it.first()
            // A null list is not treated as empty, so the conversation is kept in that case.
            if (allMessages?.isEmpty() == true)
                conversationsLocalDataSource.delete(chatId)
        }

        return result
    }


    suspend fun deleteMessages(chatId: String, messageId: String): ApiResult<Nothing?> {
        val failedFileDeletions = mutableListOf<String>()

        // The message with this id is left out of the media lookup, so its file is kept.
        MessageMapper.toMessages(
            messageEntities = localDataSource.getMessagesByTypes(
                chatId = chatId,
                types = listOf(Message.Type.Video, Message.Type.Audio, Message.Type.File, Message.Type.Image),
                ignoreMessageId = messageId
            ),
            application = application,
            messageCache = ApiClientProvider.messageCache,
            isFeedbackCardExpired = isFeedbackCardExpired
        ).filter {
            // Only messages with a recorded local file size above zero have their files removed.
            it.extras?.localFileSize != null && it.extras!!.localFileSize > 0
        }.forEach { message ->
            val filePath =
                message.extras?.localFilePath
            if (filePath != null) {
                val fileDeleted = File(filePath).delete()
                if (!fileDeleted) {
                    // Ids whose file could not be deleted are collected and passed on with the
                    // chat-wide delete.
                    failedFileDeletions.add(message.id)
                }
            }
        }

        return localDataSource.deleteMessagesFromChat(chatId, failedFileDeletions)
    }

    suspend fun getLastMessage(
        chatId: String?,
        acknowledgeKey: String?,
        isAck: Boolean?
    ): ApiResult<Message?> {
        val result: ApiResult<MessageEntity?> =
            when {
                // A chat id takes precedence over an acknowledgement key; for a chat id a null
                // isAck reads as false, and for a key only true selects the acknowledged lookup.
                chatId != null ->
                    if (isAck != true) localDataSource.getLastMessageForChat(chatId = chatId)
                    else localDataSource.getLastMessageForChatWithAck(chatId = chatId)
                acknowledgeKey != null ->
                    if(isAck == true) localDataSource.getLastMessageForAckKeyWithAck(acknowledgeKey = acknowledgeKey)
                    else localDataSource.getLastMessageForAckKey(acknowledgeKey = acknowledgeKey)
                else -> return ApiResult.error(Throwable("Both acknowledgement key and chat Id cannot be null for getLastMessage()"))
            }
        // A failed lookup is returned unchanged, and a missing entity stays null instead of being
        // mapped.
        return if (result.isSuccess)
            result.withData(
                data = result.data?.let {
                    MessageMapper.toMessage(
                        messageEntity = it,
                        application = application,
                        messageCache = ApiClientProvider.messageCache,
                        isFeedbackCardExpired = isFeedbackCardExpired,
                    )
                }
            )
        else result
    }

    suspend fun getLastMessagesList(): ApiResult<List<Message>?> {
        val result = localDataSource.getLastMessages()
        return when {
            // Only a successful result has its entities mapped; any other result is returned as
            // is.
            result.isSuccess ->
                result.withData(
                    data = MessageMapper.toMessages(
                        messageEntities = result.data,
                        application = application,
                        messageCache = ApiClientProvider.messageCache,
                        isFeedbackCardExpired = isFeedbackCardExpired
                    )
                )

            else -> result
        }
    }

    companion object {
        private var instance: MessagesRepository? = null
        private val LOCK = Any()
    }
}
