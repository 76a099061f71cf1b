package com.zoho.livechat.android.modules.messages.data.repository

import android.app.Application
import com.google.android.gms.internal.mlkit_vision_barcode.d7_2
import com.zoho.livechat.android.coroutines.applicationScope
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.data.remote.MessagesRemoteDataSource
import com.zoho.livechat.android.modules.messages.data.remote.responses.MessageResponse
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.LiveChatUtil
import extensions.isNotNullAndEmpty
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import mappers.MessageMapper
import mappers.MessageResponseMapper
import mappers.MessageToEntityMapper
import preferences.CommonPreferencesLocalDataSource
import repositories.MessageRepository
import results.ApiResult
import results.failure
import time.getCurrentTime

internal class MessagesRepository(
    private val application: Application,
    private val isFeedbackCardExpired: () -> Boolean,
) : MessageRepository {
    companion object {
        private var instance: MessagesRepository? = null
    }

    private val localDataSource: MessagesLocalDataSource by lazy {
        MessagesLocalDataSource(application)
    }

    private val remoteDataSource: MessagesRemoteDataSource by lazy {
        MessagesRemoteDataSource(isFeedbackCardExpired)
    }

    private val conversationsLocalDataSource: ConversationsLocalDataSource by lazy {
        ConversationsLocalDataSource(application)
    }

    private val commonPreferencesLocalDataSource: CommonPreferencesLocalDataSource by lazy {
        CommonPreferencesLocalDataSource()
    }

    suspend fun syncTranscript(
        type: String,
        conversationId: String,
        chatId: String,
        chid: String,
        since: Long,
        lastModifiedTimeMicro: Long,
        limit: Int,
    ) {
        val cliTkn = commonPreferencesLocalDataSource.getVisitorId()
        // Without a visitor id nothing is fetched, and the last-modified time stays as it was.
        if (!cliTkn.isNotNullAndEmpty()) {
            return
        }

        val transcriptResponse =
            remoteDataSource.fetchTranscript(
                cliTkn = cliTkn!!,
                convid = conversationId,
                limit = limit,
                since = since,
            )

        // A failed fetch leaves the last-modified time unchanged, so the next sync asks from the
        // same point.
        if (!transcriptResponse.isSuccess) {
            return
        }
        // When the server reports more pages, this page is not stored. Only the last-modified time
        // moves forward, and the method returns.
        if (transcriptResponse.moreDataAvailable) {
            conversationsLocalDataSource.updateMessageLastModifiedTime(chatId, lastModifiedTimeMicro)
            return
        }

        val messages =
            transcriptResponse.data?.let { messageData ->
                val chat = conversationsLocalDataSource.getChat(chatId)
                MessageResponseMapper.toMessages(
                    data = messageData,
                    context = application,
                    chat = chat,
                    type = type,
                    conversationId = conversationId,
                    chatId = chatId,
                    chid = chid,
                    fcmVisitorId = commonPreferencesLocalDataSource.getVisitorWmsId(),
                    gson = ApiClientProvider.gson,
                )
            }

        messages?.let { localDataSource.insertMessages(it) }
        // This runs even when the response has no data, so an empty transcript still marks the
        // chat as synced.
        conversationsLocalDataSource.updateMessageLastModifiedTime(chatId, lastModifiedTimeMicro)
    }

    fun updateDataTransferProgress(
        chatId: String,
        messageId: String,
        progress: Int?,
    ) {
        // This is launched on the application scope, so the call returns before the progress is
        // written.
        applicationScope.launch {
            val message = localDataSource.getMessage(chatId, messageId)
            message?.let {
                val progressData =
                    it.action?.progressData?.copy(progress = progress)
                        ?: Message.ProgressData(progress = progress)
                // When the message has no action, the action stays null and the new progress is
                // not kept.
                val updatedMessage = it.copy(action = it.action?.copy(progressData = progressData))
                addMessage(
                    updatedMessage,
                    false,
                )
            }
        }
    }

    suspend fun updateFeedbackMessage(message: Message): ApiResult<*> {
        // Only the first emission is read, and only its first entity is used. When none is found,
        // the incoming message is stored unchanged.
        val enteity =
            localDataSource
                .observeFeedbackMessages(
                    message.acknowledgementKey,
                    message.chatId,
                    Message.Type.Feedback,
                ).data
                ?.firstOrNull()
                ?.firstOrNull()
        val updatedMessage =
            enteity
                ?.let {
                    // Only the attachment is taken from the incoming message. Every other field
                    // comes from the stored entity. If mapping gives null, the incoming message is
                    // used instead.
                    MessageMapper
                        .toMessage(
                            messageEntity = it,
                            context = application,
                            gson = ApiClientProvider.gson,
                            persistPropertyCache = false,
                            isFeedbackCardExpired = isFeedbackCardExpired,
                        )?.copy(
                            attachment = message.attachment,
                        )
                } ?: message
        return localDataSource.insertMessage(
            MessageToEntityMapper.toEntity(
                updatedMessage,
                ApiClientProvider.gson,
                commonPreferencesLocalDataSource.getVisitorWmsId() ?: "",
            ),
            true,
        )
    }

    suspend fun updateVisitorDisplayNames(
        oldName: String,
        newName: String,
    ): ApiResult<*> =
        commonPreferencesLocalDataSource.getVisitorWmsId()?.let {
            localDataSource.updateDisplayNames(
                oldName = oldName,
                newName = newName,
                visitorWmsId = it,
            )
        } ?: ApiResult.failure(Throwable("Visitor WmsId must not be null"))

    suspend fun validateAndUpdateAsNonSyncTimeIfNeeded(
        response: MessageResponse,
        chatId: String,
    ): Boolean? {
        // Null means the response had no message id. Callers can tell this apart from false.
        val messageId = response.messageId ?: return null
        // A failed lookup counts as "not non-sync".
        val isNonSync = localDataSource.isNonSyncMessage(chatId, messageId).data == true
        if (isNonSync) {
            conversationsLocalDataSource.updateSyncTimeList(
                chatId,
                response.serverTime,
            )
        }
        return isNonSync
    }

    suspend fun addMessage(
        chat: SalesIQChat,
        message: Form.Message,
        forceAdd: Boolean,
    ) = runCatching<Unit> {
        // With no WMS id, nothing is inserted, yet the result is still a success.
        val messageEntity =
            commonPreferencesLocalDataSource.getVisitorWmsId()?.let {
                MessageToEntityMapper.toEntity(
                    createMessageFromForm(
                        chat,
                        getCurrentTime(),
                        message,
                    ),
                    ApiClientProvider.gson,
                    it,
                )
            }
        messageEntity?.let { localDataSource.insertMessage(it, forceAdd) }
    }.onFailure {
        LiveChatUtil.log(it)
    }.let { d7_2.p(it) }

    suspend fun addMessages(
        messages: List<Message>,
        shouldSync: Boolean?,
    ): ApiResult<*> {
        val visitorWmsId = commonPreferencesLocalDataSource.getVisitorWmsId() ?: ""
        val messageEntities =
            messages.map {
                MessageToEntityMapper.toEntity(
                    it,
                    ApiClientProvider.gson,
                    visitorWmsId,
                )
            }

        for (messageEntity in messageEntities) {
            var updatedMessageEntity = messageEntity
            // Carry over the client time of the latest stored message of the chat, if it has a valid one
            localDataSource.getLatestMessage(updatedMessageEntity.chatId).data?.let {
                val latestClientTime = it.time?.clientTime
                if (latestClientTime != null && latestClientTime != -1L) {
                    updatedMessageEntity =
                        updatedMessageEntity.copy(
                            time =
                                updatedMessageEntity.time.copy(
                                    clientTime = latestClientTime,
                                ),
                        )
                }
            }

            // Null keeps the mapped flag. true stores isNonSyncTime = false.
            shouldSync?.let {
                updatedMessageEntity =
                    updatedMessageEntity.copy(isNonSyncTime = !shouldSync)
            }

            // Entities are written one at a time. Success is returned whatever each write gives
            // back.
            localDataSource.updateMessage(updatedMessageEntity, true)
        }
        return ApiResult(Unit)
    }
}
