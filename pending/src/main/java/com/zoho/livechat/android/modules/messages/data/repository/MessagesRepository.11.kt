package com.zoho.livechat.android.modules.messages.data.repository

import android.app.Application
import attender.AttenderInfo
import com.google.android.gms.internal.mlkit_vision_barcode.q6_2
import com.zoho.livechat.android.R
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.common.data.remote.CommonRemoteDataSource
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.toApiResult
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.common.gson
import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.data.remote.MessagesRemoteDataSource
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.MessageSyncData
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase
import com.zoho.livechat.android.utils.LiveChatUtil
import coroutines.CoroutineBlock
import errors.ErrorReport
import errors.SimpleErrorReport
import extensions.isGreaterThan
import extensions.isJsonText
import mappers.toDomain
import org.koin.java.KoinJavaComponent.inject
import preferences.CommonPreferences
import repository.MessageRepository
import result.ApiResult
import result.failure
import text.hasFormatting

internal class MessagesRepository(
    private val application: Application,
    private val coroutineBlock: CoroutineBlock
) : MessageRepository {
    internal companion object {
        var instance: MessagesRepository? = null
    }

    /**
     * Koin lookups are deferred until first .value access, so construction does not need these
     * dependencies registered yet.
     */
    private val commonPreferencesLocalDataSource: Lazy<CommonPreferences> = inject(CommonPreferences::class.java)
    private val messagesLocalDataSource: Lazy<MessagesLocalDataSource> = inject(MessagesLocalDataSource::class.java)
    private val conversationsDataSource: Lazy<ConversationsLocalDataSource> = inject(ConversationsLocalDataSource::class.java)
    private val conversationsRepository: Lazy<ConversationsRepository> = inject(ConversationsRepository::class.java)
    private val commonRemoteDataSource: Lazy<CommonRemoteDataSource> = inject(CommonRemoteDataSource::class.java)
    private val messagesRemoteDataSource: Lazy<MessagesRemoteDataSource> = inject(MessagesRemoteDataSource::class.java)

    fun createMessageFromForm(chat: SalesIQChat, timestamp: Long, formMessage: Form.Message): Message {
        var botAgentName: String? = null
        var botAgentId: String? = null
        var isBotAttender = false
        if (chat.isTriggeredChat()) {
            botAgentName = chat.getAttenderName()
            isBotAttender = chat.isBotAttender()
            botAgentId = chat.getAttenderid()
        }
        // Bot attender fields are read only for triggered chats, so other chats always get
        // "form_sender" as the sender id.
        val triggeredAgentId = if (botAgentId != null && botAgentId.trim().isNotEmpty()) {
            botAgentId
        } else "form_sender"
        // Name falls back from bot name to form display name to the localized introduction string.
        // Blank values count as missing, so a triggered chat with name "  " and display name "Bot"
        // gets "Bot".
        var triggeredAgentName = if (botAgentName != null && botAgentName.trim().isNotEmpty()) {
            botAgentName
        } else formMessage.displayName
        if (triggeredAgentName == null || triggeredAgentName.trim().isEmpty()) {
            triggeredAgentName = application.getString(R.string.livechat_messages_prechatform_introduction_name)
        }

        // Meta stays null when the form has no meta or toMessageMeta returns null; otherwise the
        // copy gets the input card from formMeta re-read out of its gson JSON, is flagged as a
        // form message, and records whether the text is JSON.
        val meta = formMessage.meta?.let { formMeta ->
            Form.Message.toMessageMeta(formMeta, application, chat.getConvID())?.let { messageMeta ->
                messageMeta.copy(
                    inputCard = q6_2.h(
                        gson,
                        gson.toJson(formMeta.inputCard),
                        Message.Meta.InputCard::class.java
                    ) as Message.Meta.InputCard?,
                    isFormMessage = true,
                    jsonText = formMessage.text.isJsonText()
                )
            }
        }

        // getChid() must be non-null here or this throws. The timestamp serves as the message id
        // string and as both time fields.
        val message = Message(
            chat.getConvID(),
            chat.getVisitorid(),
            chat.getChid()!!,
            Message.Type.Text,
            Message.Status.Sent,
            timestamp.toString(),
            "",
            formMessage.stringResourceId,
            formMessage.text,
            null,
            timestamp,
            timestamp,
            triggeredAgentId,
            triggeredAgentName,
            AttenderInfo(triggeredAgentName, hasFormatting(triggeredAgentName)),
            rChatId = chat.getRchatid(),
            meta = meta,
            isBotAttender = isBotAttender,
        )
        return message
    }

    fun getLocalDataSource(): MessagesLocalDataSource {
        return messagesLocalDataSource.value
    }

    fun getMessagesRemoteDataSource(): MessagesRemoteDataSource {
        return messagesRemoteDataSource.value
    }

    internal suspend fun getTempChatIdOrNull(conversationId: String): String? {
        return runCatching {
            // Picks the first message whose chat id is one of the placeholder ids. Any failure is
            // logged and yields null rather than propagating.
            getLocalDataSource().getMessages(conversationId).firstOrNull { it.chatId == "temp_chid" || it.chatId == "trigger_temp_chid" || it.chatId == "proactive_chid" }?.chatId
        }.onFailure { LiveChatUtil.log(it) }.getOrNull()
    }

    internal suspend fun getTopAndBottomSyncCompletionData(conversationId: String): MessageSyncData? {
        return runCatching {
            // The conversations source is reached through getConversationsLocalDataSource().
            val topCompleted =
                getConversationsLocalDataSource()
                    .getSyncTime(conversationId, SyncMessagesTranscriptUseCase.MessageSyncType.Top)
                    .data == -2L

            // Bottom sync is always reported complete. Top is complete only when the stored top
            // sync time is exactly -2L.
            MessageSyncData(
                bottomCompleted = true,
                topCompleted = topCompleted
            )
        }.onFailure { LiveChatUtil.log(it) }.getOrNull()
    }

    override suspend fun isMessageExists(messageId: String, type: Message.Type): ApiResult<Boolean> {
        val messagesCount = getLocalDataSource().getMessagesCount(messageId, type)
        // A failed result is passed through unchanged; the cast only changes its type parameter.
        return if (messagesCount.isSuccess) {
            messagesCount.withData(messagesCount.data.isGreaterThan(0))
        } else {
            messagesCount as ApiResult<Boolean>
        }
    }

    override suspend fun getMessage(
        conversationId: String,
        messageId: String,
        position: Message.Position
    ): ApiResult<Message?> {
        // Top is passed as true and every other position as false.
        val messageEntity = getLocalDataSource().getMessageAtPosition(conversationId, messageId, (position == Message.Position.Top))
        return if (messageEntity.isSuccess) {
            messageEntity.withData(
                messageEntity.data?.toDomain(application, DataModule.instance, dispatcherProviderLambda = coroutineBlock)
            )
        } else {
            messageEntity as ApiResult<Message?>
        }
    }

    override suspend fun getMessage(messageId: String?, conversationId: String?, chatId: String?): ApiResult<Message?> {
        // Only messageId and conversationId are checked, so chatId alone is rejected.
        if (messageId == null && conversationId == null) return ApiResult.failure(
            Throwable(
                "Any one of the following variable must be non-null for getMessage()" + listOf(
                    messageId to "chatId",
                    conversationId to "conversationId",
                    null to "wmsChatId",
                ).describeNullOrEmptyEntries()
            )
        )
        val messageEntity = getLocalDataSource()
            .getMessage(id = messageId, chid = null, convId = conversationId, wmsChatId = chatId)
        return if (messageEntity.isSuccess) {
            messageEntity.withData(
                messageEntity.data?.toDomain(application, DataModule.instance, dispatcherProviderLambda = coroutineBlock)
            )
        } else {
            messageEntity as ApiResult<Message?>
        }
    }

    suspend fun reportError(request: ErrorReport) {
        // Without a screen name no report is sent and nothing signals it.
        if (getCommonPreferencesLocalDataSource().getScreenName() != null) {
            val response: SalesIQResponse =
                commonRemoteDataSource.value.sendError(getCommonPreferencesLocalDataSource().getScreenName()!!, request)
        }
    }

    override suspend fun readMessage(conversationId: String?, messageId: String?): ApiResult<Unit> {
        val screenName = getCommonPreferencesLocalDataSource().getScreenName()
        val isReadReceiptEnabled = getCommonPreferencesLocalDataSource().isReadReceiptEnabled()
        // A missing screen name takes precedence over disabled read receipts, and only that case
        // also sends an error report.
        if (screenName == null || !isReadReceiptEnabled) {
            if (screenName == null) {
                reportError(SimpleErrorReport("Screen name must not be null", 10))
                return ApiResult.failure(Throwable("Screen Name must not be Null for readMessage()"))
            } else {
                return ApiResult.failure(Throwable("Message (ID - $messageId) cannot be read as the Read receipts feature was disabled"))
            }
        }
        val response = getMessagesRemoteDataSource().readMessage(screenName, conversationId, messageId)
        getLocalDataSource().updateReadStatus(null, conversationId, messageId, true)
        return response.toApiResult()
    }

}
