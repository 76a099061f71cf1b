package com.zoho.livechat.android.modules.messages.data.repository

import android.app.Application
import com.zoho.livechat.android.coroutines.CoroutineMutexes
import com.zoho.livechat.android.coroutines.AppDispatchers
import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse.Error.ErrorResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.toApiResult
import com.zoho.livechat.android.modules.conversations.data.repositories.ConversationsRepository
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.data.remote.MessagesRemoteDataSource
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.UploadFileType
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase.MessageSyncType
import com.zoho.livechat.android.utils.LiveChatUtil
import domain.MessageRepository
import extensions.convertToLong
import json.JsonElementUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import mappers.toMessage
import results.ApiResult
import results.failure
import java.io.File

/**
 * Dependencies are lazy and are resolved on first use.
 */
internal class MessagesRepository(
    val application: Application,
    private val conversationsDataSource: Lazy<*>,
    private val localDataSource: Lazy<MessagesLocalDataSource>,
    private val remoteDataSource: Lazy<MessagesRemoteDataSource>,
    private val conversationsLocalDataSource: Lazy<*>,
    private val conversationsRepository: Lazy<ConversationsRepository>,
    private val commonRemoteDataSource: Lazy<*>,
    private val isFeedbackCardExpired: suspend () -> Boolean
) : MessageRepository {

    companion object {
        /**
         * Exposed as a static field so Java callers can read it directly.
         */
        @JvmField
        var instance: MessagesRepository? = null
    }

    /**
     * Stores the outgoing message locally, sends it to the server and updates its local status from the response.
     */
    override suspend fun sendMessage(
        conversationId: String?,
        chatId: String,
        remoteChatId: String,
        messageId: String,
        uniqueId: String?,
        text: String?,
        type: Message.Type?,
        attachment: Message.Attachment?,
        extras: Message.Extras?,
        respondedMessage: Message.RespondedMessage?,
        attachmentsList: List<File>?,
        retryType: RetryType?,
        isEditMessage: Boolean,
        isReplyMessage: Boolean,
        meta: Message.Meta?
    ): ApiResult<Unit> {
        val screenName = getPreferences().getScreenName()
        // Forwards per-message upload progress for this chat; a null progress clears it.
        val uploadProgressCallback: (String, Int?) -> Unit = { uploadingMessageId, progress ->
            updateDataTransferProgress(chatId, uploadingMessageId, progress)
        }
        val response: SalesIQResponse<Unit> = if (screenName != null) {
            // Only a first attempt that is not an edit stores a local row; retries and edits send
            // without inserting another row.
            if (retryType == null && !isEditMessage) {
                // Any attachment or non-empty file list puts the row in an upload state instead of
                // Sending.
                val shouldInsertUploadingMessage = attachment != null || attachmentsList.isNullOrEmpty().not()
                // Files of 51200000 bytes or more are marked as failed right away
                val status = if (shouldInsertUploadingMessage) {
                    if (convertToLong(extras?.localFileSize.toString()) >= 51200000L)
                        Message.Status.Failure else Message.Status.Uploading
                } else Message.Status.Sending
                val existingEntity: MessageEntity? = getLocalDataSource().getMessage(remoteChatId, chatId, null, uniqueId, null).data
                insertMessage(conversationId, chatId, remoteChatId, messageId, text, type, status, attachment, extras, respondedMessage, existingEntity, null)
            }
            // Edits and replies need a uniqueId, and this failure is returned before any network
            // call.
            if ((isEditMessage || isReplyMessage) && uniqueId == null) return ApiResult.failure(Throwable("Message unique Id must be a non null value to ${if (isEditMessage) "edit " else "reply to "} a message"))
            // When the system property is "true", the send fails without a network call and goes
            // through the same failure handling as a real error.
            val forceFail = System.getProperty("force_fail_message_sending", "false")
            val sendResponse: SalesIQResponse<Unit> = if (forceFail != null && forceFail == "true") {
                SalesIQResponse.failure(Throwable("Message sending failed for testing"))
            } else {
                getMessagesRemoteDataSource().sendMessage(screenName,
                    remoteChatId,
                    messageId,
                    ApiClientProvider.getSharedPreferences().getString("sid", null),
                    ApiClientProvider.getSharedPreferences().getString("utssid", null),
                    uniqueId,
                    text,
                    respondedMessage?.let { ApiClientProvider.gson.toJsonTree(it) }?.let { JsonElementUtils.toJsonObject(it) },
                    attachmentsList ?: extras?.localFilePath?.let { listOf(File(it)) },
                    if (extras?.uploadFileType == UploadFileType.VoiceNote) "Voice note.mp3" else attachment?.fileName,
                    extras?.uploadFileType ?: UploadFileType.Text,
                    attachment?.type,
                    uploadProgressCallback,
                    isEditMessage,
                    isReplyMessage,
                    if (retryType == RetryType.WmsFailedRetry) true else null,
                    meta)
            }
            if (sendResponse.isSuccess()) {
                // Progress is cleared with null only when the message carried an attachment or
                // file.
                if ((attachment ?: attachmentsList ?: extras?.localFilePath) != null) {
                    updateDataTransferProgress(chatId, messageId, null)
                }
                // The lookup and the change to WaitingForWms run under messagesMutex, so other
                // code holding the same mutex cannot interleave between them.
                CoroutineMutexes.messagesMutex.withLock {
                    val sentEntity: MessageEntity? = getLocalDataSource().findMessage(remoteChatId, chatId, messageId).data
                    val sentMessage = sentEntity?.toMessage(application)
                    LiveChatUtil.log("WmsDelay Message sent in API, " + if (sentMessage != null) "Message is yet to be received from WMS" else "Message has been received from WMS")
                    if (sentMessage != null) {
                        getLocalDataSource().updateMessageStatus(chatId, messageId, Message.Status.WaitingForWms)
                        assertWmsMessageDelivery(remoteChatId, chatId, messageId)
                    }
                }
            }
            if (!sendResponse.isSuccess()) {
                // A missing error falls back to code -1, which is passed to handleError and then
                // marks the message as failed.
                val errorCode = (sendResponse.error ?: SalesIQResponse.Error(errorResponse = ErrorResponse(ErrorResponse.Error(-1, "Error is null")))).code
                if (errorCode != null) getConversationsLocalDataSource().handleError(remoteChatId, errorCode)
                // A 6405 error triggers a bottom sync of the chat, 6402 or 6400 re-syncs the
                // conversation, and any other code marks the message as failed.
                if (errorCode == 6405) syncMessages(conversationId, remoteChatId, chatId, null, null, null, null, false, MessageSyncType.Bottom, false, false)
                else if (errorCode == 6402 || errorCode == 6400) conversationsRepository.value.syncConversation(remoteChatId)
                else getLocalDataSource().updateMessageStatus(chatId, messageId, Message.Status.Failure)
            }
            sendResponse
        } else {
            SalesIQResponse.failure(Throwable("screenName must not be null for sendMessage()"))
        }
        return response.toApiResult()
    }

    // Checks in the background whether a message sent through the API still waits for its WMS delivery
    private fun assertWmsMessageDelivery(remoteChatId: String, chatId: String, messageId: String) {
        // Launched in the shared scope, so the check does not hold up the caller; a bottom sync
        // runs only if the row can still be found.
        AppDispatchers.scope.launch {
            val pendingEntity: MessageEntity? = getLocalDataSource().findMessage(remoteChatId, chatId, messageId).data
            if (pendingEntity != null) {
                syncMessages(null, remoteChatId, chatId, null, null, null, null, false, MessageSyncType.Bottom, false, false)
            }
        }
    }
}
