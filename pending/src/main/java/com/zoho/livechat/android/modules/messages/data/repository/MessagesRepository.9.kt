package com.zoho.livechat.android.modules.messages.data.repository

import android.app.Application
import clock.TimeProvider
import com.google.android.gms.internal.mlkit_vision_barcode.P6
import com.google.android.gms.internal.mlkit_vision_barcode.m6_2
import com.google.gson.JsonObject
import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.LiveChatUtil
import contracts.MessageRepository
import formatting.toDisplayText
import formatting.toFormattedTime
import kotlinx.coroutines.flow.firstOrNull
import mappers.convertToViewMessage
import mappers.convertToViewMessages
import models.SenderDetails
import parsing.extractEntityValuePairs
import parsing.isGuestName
import preferences.CommonPreferencesLocalDataSource
import results.ApiResult
import results.ResultError

internal class MessagesRepository : MessageRepository {

    private lateinit var localDataSource: Lazy<MessagesLocalDataSource>
    private lateinit var conversationsDataSource: Lazy<ConversationsDataSource>
    private lateinit var conversationsRepository: Lazy<ConversationsRepository>
    private lateinit var commonPreferencesLocalDataSource: Lazy<CommonPreferencesLocalDataSource>
    private lateinit var conversationsLocalDataSource: Lazy<ConversationsLocalDataSource>
    private lateinit var commonRemoteDataSource: Lazy<CommonRemoteDataSource>

    private lateinit var application: Application

    private lateinit var isFeedbackCardExpired: (value: Boolean, chatId: String?) -> Boolean

    companion object {
        private var instance: MessagesRepository? = null
    }

    override suspend fun deleteFeedbackCardsIfExpired(
        conversationId: String,
        feedbackExpired: Boolean,
    ): ApiResult<Unit> {
        // An unset ShowFeedbackAfterSkip counts as enabled. With an expired flag, this returns an
        // error result and deletes nothing.
        if (feedbackExpired && commonPreferencesLocalDataSource.value.getBoolean(
                m6_2.e(PreferenceKey.ShowFeedbackAfterSkip),
                true
            ).data == true
        ) {
            val result = ApiResult<Unit>(ResultError("ShowFeedbackAfterSkip is enabled"))
            LiveChatUtil.log(null as Throwable?)
            return result
        }
        // If no Feedback messages are emitted, this returns success without deleting anything.
        val messages =
            localDataSource.value.observeMessages(null, conversationId, Message.Type.Feedback)
                .data?.firstOrNull()
                ?.convertToViewMessages(application, ApiClientProvider.gson, isFeedbackCardExpired)
                ?: return ApiResult(Unit)
        // Only feedback cards with no rating are kept. Any card whose attachment carries a rating
        // is left untouched.
        messages.filter { message ->
            message.attachment?.rating?.run { false } ?: true
        }.forEach { message ->
            if (isFeedbackCardExpired(feedbackExpired, message.chatId)) {
                // This deletes every Feedback message of that chat, not just the card being
                // checked. A second card in the same chat repeats the delete.
                localDataSource.value.deleteMessages(conversationId = message.chatId, Message.Type.Feedback)
            }
        }
        return ApiResult(Unit)
    }

    override suspend fun insertMessage(
        chatId: String,
        messageId: String,
        sender: String,
        time: String,
        text: String?,
        type: Message.Type,
        status: Message.Status,
        attachment: Message.Attachment?,
        extras: Message.Extras?,
        replyTo: Message.RespondedMessage?,
        mcqData: MessageEntity?,
        meta: Message.Meta?,
    ) {
        with(localDataSource.value) {
            // The raw text is wrapped as a JSON object, so "hi" is stored as {"text":"hi"}. With
            // null text, the text, displayText and attachmentsJson fields are all null.
            val displayText = text?.let { JsonObject().apply { addProperty("text", it) }.toString() }
            insert(
                MessageEntity(
                    chatId = chatId,
                    zuid = sender,
                    id = messageId,
                    type = type.stringValue,
                    status = status.ordinal,
                    time = time,
                    messageUid = "",
                    text = displayText,
                    displayText = displayText?.toDisplayText(),
                    attachmentsJson = text?.extractEntityValuePairs()
                        ?.let { mapEntityValuePairList -> ApiClientProvider.gson.toJson(mapEntityValuePairList) },
                    visitor = commonPreferencesLocalDataSource.value.getVisitorId(),
                    senderInfo = ApiClientProvider.gson.toJson(
                        SenderDetails(
                            commonPreferencesLocalDataSource.value.getVisitorName(),
                            commonPreferencesLocalDataSource.value.getVisitorName().isGuestName(),
                        )
                    ),
                    attachment = attachment?.let { ApiClientProvider.gson.toJson(it) },
                    meta = meta?.let { ApiClientProvider.gson.toJson(it) },
                    respondedMessage = replyTo?.let { ApiClientProvider.gson.toJson(it) },
                    isError = true,
                    extras = extras?.let { ApiClientProvider.gson.toJson(it) },
                    timeInfo = MessageEntity.Time(
                        createdTime = time.toLongOrNull() ?: TimeProvider.currentTime(),
                        formattedCreatedTime = (time.toLongOrNull() ?: TimeProvider.currentTime()).toFormattedTime(),
                    ),
                    mcqData = ApiClientProvider.gson.toJson(mcqData),
                ), true
            )
        }
    }

    /**
     * The message is marked Failure first, then its transfer progress is cleared by passing null.
     */
    override suspend fun cancelAndUpdateStatus(
        chatId: String,
        messageId: String,
    ) {
        localDataSource.value.updateStatus(
            conversationId = chatId,
            id = messageId,
            status = Message.Status.Failure,
        )
        updateDataTransferProgress(chatId, messageId, null)
    }

    /**
     * Any exception is logged and returned as a failed Result instead of being thrown. If the
     * message is not found, this returns success and changes nothing.
     */
    override suspend fun cancelMessagesTransfer(chatId: String, messageId: String): Result<Unit> = runCatching {
        localDataSource.value.getMessage(null, chatId, null, id = messageId).data
            ?.convertToViewMessage(
                application = application,
                gson = ApiClientProvider.gson,
                isFeedbackCardExpired = isFeedbackCardExpired,
            )?.let { message ->
                // A message with chained messages cancels the whole chain, otherwise only itself
                if (P6.A(message.extras?.chainedMessageIds)) {
                    // An empty lookup becomes null, so no status is changed. The message holding
                    // the chain is updated only if its own id appears in its chainedMessageIds.
                    localDataSource.value
                        .getMessagesByIds(message.extras?.chainedMessageIds!!)
                        .ifEmpty { null }
                        ?.convertToViewMessages(
                            application = application,
                            gson = ApiClientProvider.gson,
                            isFeedbackCardExpired = isFeedbackCardExpired,
                        )?.run {
                            // All chained ids are marked Failure in one batch, under the chatId of
                            // the first message found.
                            firstOrNull()?.chatId?.let { chatId ->
                                localDataSource.value.updateStatuses(
                                    conversationId = chatId,
                                    ids = map { it.id },
                                    status = Message.Status.Failure,
                                )
                            }
                            // Here chatId is the function parameter, not the one from the batch
                            // above. Each chained message is marked Failure again and its progress
                            // is cleared.
                            forEach { chainedMessage ->
                                cancelAndUpdateStatus(chatId = chatId, messageId = chainedMessage.id)
                            }
                        }
                } else {
                    cancelAndUpdateStatus(
                        chatId = chatId,
                        messageId = messageId,
                    )
                }
            }
    }.onFailure { throwable ->
        LiveChatUtil.log(throwable)
    }
}
