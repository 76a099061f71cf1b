package com.zoho.livechat.android.modules.messages.data.repository

import android.app.Application
import com.zoho.livechat.android.coroutines.messageMutex
import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.toApiResult
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.data.remote.MessagesRemoteDataSource
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.LiveChatUtil
import java.io.File
import kotlinx.coroutines.sync.withLock
import mappers.MessageMapper
import repositories.MessageRepository
import utils.toLongSafely

internal class MessagesRepository : MessageRepository {
    private val application: Application
    private val messagesLocalDataSource: Lazy<MessagesLocalDataSource>
    private val conversationsDataSource: Lazy<ConversationsDataSource>
    private val messagesLocalDataSource2: Lazy<MessagesLocalDataSource>
    private val commonRemoteDataSource: Lazy<MessagesRemoteDataSource>
    private val conversationsLocalDataSource: Lazy<ConversationsLocalDataSource>
    private val isFeedbackCardExpired: CoroutineBlock

    /**
     * Sends all messages in one request, so the batch succeeds or fails as a whole. A null screen
     * name fails at once, before anything is stored or sent.
     */
    suspend fun sendAsSingleMessage(
        userId: String,
        chatId: String,
        conversationId: String,
        messages: List<Message>,
        retryType: RetryType?
    ): ApiResult<Any?> {
        val screenName = getCommonPreferences().getScreenName()
        val uploadProgressCallback = { messageId: String, progress: Int ->
            updateDataTransferProgress(chatId, messageId, progress)
        }

        return if (screenName != null) {
            // Holds one entry per message, null where the message has no local path, so it stays
            // index-aligned with messageIds.
            val files = messages.map {
                it.extras?.localFilePath?.let { path -> File(path) }
            }

            // Insert message to local db if this method is normally called for the first time (not retry)
            if (retryType == null) {

                messages.forEach {
                    val resource = if (it.attachment != null || files.isNotEmpty()) {

                        // Attachments of 10 MB or more are marked as failed
                        if (it.extras?.localFileSize.toString().toLongSafely() >= 10485760L) {
                            Message.Status.Failure
                        } else {
                            Message.Status.Uploading
                        }
                    } else {
                        Message.Status.Sending
                    }

                    insertMessage(
                        userId,
                        chatId,
                        conversationId,
                        it.id,
                        it.content,
                        it.messageType,
                        resource,
                        it.attachment,
                        it.extras,
                        it.respondedMessage,
                        null,
                        null
                    )
                }
            }

            // Progress is reset to 0 on retries too, before the upload reports new values.
            messages.forEach {
                updateDataTransferProgress(chatId, it.id, 0)
            }
            val messagesRemoteDataSource = getMessagesRemoteDataSource()

            val messageIds = messages.map { message -> message.id }
            // Either id may be null and is passed on unchanged.
            val userSid = ApiClientProvider.getPreferences().getString("sid", null)
            val userUtssid = ApiClientProvider.getPreferences().getString("utssid", null)
            // Messages without an attachment get an empty string, which keeps these lists
            // index-aligned with messageIds.
            val files2 = messages.map { message -> message.attachment?.fileName.orEmpty() }
            val files3 = messages.map { message -> message.attachment?.type.orEmpty() }

            val response = messagesRemoteDataSource.sendMessagesToServer(
                screenName,
                conversationId,
                messageIds,
                userSid,
                userUtssid,
                files,
                files2,
                files3,
                uploadProgressCallback
            )
            val isSuccess = response.isSuccess

            if (isSuccess.not()) {

                // A failure that carries no error is given code -1.
                val responseError = response.error ?: SalesIQResponse.Error(
                    errorResponse = SalesIQResponse.Error.ErrorResponse(
                        SalesIQResponse.Error.ErrorResponse.Error(-1, "Error is null")
                    )
                )
                // The conversation handler runs only when the error has a code.
                responseError.code?.also {
                    getConversationsLocalDataSource().handleError(
                        conversationId,
                        it
                    )
                }

                // Every message in the batch is marked failed, since they went out in one request.
                messages.forEach { message ->
                    getLocalDataSource().updateMessageStatus(
                        chatId,
                        message.id,
                        Message.Status.Failure
                    )
                }
            } else {
                // This shadows the outer response only inside this branch.
                val response = response.data

                // The lookup and status change run under messageMutex, so other holders of that
                // lock see either both or neither.
                messageMutex.withLock {
                    messages.forEach { message ->
                        updateDataTransferProgress(chatId, message.id, null)
                        // Update status as WaitingForWms
                        val entity =
                            getLocalDataSource().getMessageEntity(conversationId, chatId, message.id)
                                .data
                        val currentMessage = entity?.let {
                            MessageMapper.toMessage(
                                it,
                                application
                            )
                        }
                        val isMessageYetToBeReceivedFromWMS = if (currentMessage != null) {
                            "Message is yet to be received from WMS"
                        } else {
                            "Message has been received from WMS"
                        }
                        LiveChatUtil.log("WmsDelay Message sent in API, $isMessageYetToBeReceivedFromWMS")

                        // A missing row is logged as already received from WMS, and its status is
                        // left alone so the received copy is not overwritten.
                        if (currentMessage != null) {
                            getLocalDataSource().updateMessageStatus(
                                chatId,
                                message.id,
                                Message.Status.WaitingForWms
                            )
                            assertWmsMessageDelivery(
                                conversationId,
                                chatId,
                                message.id
                            )
                        }
                    }
                }
            }
            // Converts the outer response, not the shadowed data.
            response.toApiResult()
        } else {
            val exception = Throwable("screenName must not be null for sendMessage()")
            val errorResponse: SalesIQResponse<Any?, Any?> = SalesIQResponse.failure(exception)
            errorResponse.toApiResult()
        }
    }

    companion object {
        var instance: MessagesRepository ? = null
    }
}
