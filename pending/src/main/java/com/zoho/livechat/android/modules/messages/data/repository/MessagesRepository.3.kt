package com.zoho.livechat.android.modules.messages.data.repository

import android.app.Application
import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.AppFlags
import concurrency.CoroutineBlock
import helpers.ChatTextUtils
import mappers.MessageMapper
import repositories.MessageRepository
import results.ApiResult
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.job

class MessagesRepository(
    private val application: Application,
    private val coroutineBlock: CoroutineBlock
) : MessageRepository {

    companion object {
        private var instance: MessagesRepository? = null
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun resendContextMessage(
        chatId: String?,
        messageId: String?
    ): ApiResult<Unit> {
        var sendResult: ApiResult<Unit>? = null
        val result = getLocalDataSource().getMessage(null, chatId, null, messageId = messageId)
        if (result.isSuccess) {
            result.data?.let {
                MessageMapper.toMessage(
                    it,
                    application,
                    ApiClientProvider.instance,
                    false,
                    false,
                    coroutineBlock
                )
            }?.let { message ->
                getLocalDataSource().updateMessageStatus(chatId, messageId, Message.Status.Sending)
                // The final three flags differ from the flags passed to toMessage above; only the
                // last is true.
                sendResult = sendContextMessage(
                    message.acknowledgementKey,
                    chatId,
                    message.content,
                    messageId,
                    if (message.respondedMessage?.type != Message.Type.Skip) {
                        message.messageType
                    } else {
                        Message.Type.Skip
                    },
                    false,
                    false,
                    true
                )
            }
        }
        // If the send ran, its result is returned. Otherwise a successful lookup becomes a Unit
        // success, even when no stored message was found, and a failed lookup passes through
        // recast.
        val unitResult = if (result.isSuccess) result.withData(Unit) else result as ApiResult<Unit>
        return sendResult ?: unitResult
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun retrySendingMessage(
        chatId: String?,
        messageId: String?
    ): ApiResult<Boolean> {
        var isFileTooLarge = false
        var sendResult: ApiResult<Unit>? = null
        val result = getLocalDataSource().getMessage(null, chatId, null, messageId = messageId)
        if (result.isSuccess) {
            val message = result.data?.let {
                MessageMapper.toMessage(
                    it,
                    application,
                    ApiClientProvider.instance,
                    false,
                    false,
                    coroutineBlock
                )
            }
            // Without chained ids, only this message is retried. A message with extras is marked
            // Uploading, otherwise Sending.
            if (message?.extras?.chainedMessageIds == null) {
                val hasExtras = message?.extras != null
                val status = message?.status
                getLocalDataSource().updateMessageStatus(
                    chatId,
                    messageId,
                    if (hasExtras) Message.Status.Uploading else Message.Status.Sending
                )
                if (hasExtras) {
                    // The current job is stored under "chatId_messageId", e.g. "c1_m7", so the
                    // upload can be found by that key.
                    AppFlags.uploadJobs["${chatId}_${messageId}"] = coroutineContext.job
                }

                // Without a conversationId nothing is sent, but the status update above is kept
                // and the lookup result is returned.
                if (message?.conversationId != null) {
                    // Files of at least 51200000 bytes are flagged in the result
                    if (ChatTextUtils.orZero(message.extras?.localFileSize) >= 51200000L) {
                        // The oversize flag only changes the returned data. The send still goes
                        // ahead.
                        isFileTooLarge = true
                    }
                    sendResult = sendMessage(
                        message.acknowledgementKey,
                        chatId,
                        message.conversationId!!,
                        messageId,
                        message.replyTo?.uniqueID,
                        message.content,
                        message.messageType,
                        message.attachment,
                        message.extras,
                        message.respondedMessage,
                        null,
                        if (status == Message.Status.WmsFailure) RetryType.WmsFailedRetry else RetryType.GeneralRetry,
                        meta = message.meta
                    )
                }
            } else {
                // Chained messages are marked for resending and sent again together
                val chainedMessages = MessageMapper.toMessages(
                    getLocalDataSource().getMessages(message?.extras?.chainedMessageIds!!),
                    application,
                    ApiClientProvider.instance,
                    null
                )
                // Once any chained message has WmsFailure, the flag stays true and the whole batch
                // is retried as WmsFailedRetry.
                var hasWmsFailure = false
                for (chainedMessage in chainedMessages) {
                    if (!hasWmsFailure) {
                        hasWmsFailure = chainedMessage.status == Message.Status.WmsFailure
                    }
                    getLocalDataSource().updateMessageStatus(
                        chainedMessage.chatId,
                        chainedMessage.id,
                        if (ChatTextUtils.isNotNullOrEmpty(chainedMessage.extras?.localFilePath)) {
                            Message.Status.Uploading
                        } else {
                            Message.Status.Sending
                        }
                    )
                }
                sendResult = sendMessages(
                    message.acknowledgementKey,
                    message.chatId,
                    message.conversationId!!,
                    chainedMessages,
                    if (hasWmsFailure) RetryType.WmsFailedRetry else RetryType.GeneralRetry
                )
            }
        }
        val mappedResult = if (result.isSuccess) {
            result.withData(isFileTooLarge)
        } else {
            result as ApiResult<Boolean>
        }
        val sent = sendResult
        // A send result takes precedence over the lookup result, and on success its data is
        // replaced by the oversize flag.
        return if (sent != null) {
            if (sent.isSuccess) sent.withData(isFileTooLarge) else sent as ApiResult<Boolean>
        } else if (mappedResult.isSuccess) {
            mappedResult.withData(isFileTooLarge)
        } else {
            mappedResult
        }
    }
}
