/*
 * Keeps chat messages in step between the local message and conversation stores, the remote data
 * sources and the shared preferences. Sends (sendMessage, sendAsSingleMessage, sendContextMessage
 * and their retry and resend wrappers) store a row as Sending, Uploading or Failure, call the
 * server, then move the row to WaitingForWms, Sent or Failure and may start a bottom sync.
 * syncMessages pulls one transcript page per call, stores it, and keeps per-chat sync times in
 * which -2 marks a finished top. Upload progress reaches stored rows through
 * UploadProgressCallback and updateDataTransferProgress, which writes on the application scope.
 */
package com.zoho.livechat.android.modules.messages.data.repository

import android.app.Application
import attender.AttenderInfo
import clock.TimeProvider
import com.google.android.gms.internal.mlkit_vision_barcode.P6
import com.google.android.gms.internal.mlkit_vision_barcode.m6_2
import com.google.android.gms.internal.mlkit_vision_barcode.q6_2
import com.google.gson.JsonObject
import com.zoho.livechat.android.R
import com.zoho.livechat.android.coroutines.AppDispatchers
import com.zoho.livechat.android.coroutines.CoroutineMutexes
import com.zoho.livechat.android.coroutines.applicationScope
import com.zoho.livechat.android.coroutines.messageMutex
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.common.data.remote.CommonRemoteDataSource
import com.zoho.livechat.android.modules.common.data.remote.responses.ArticleActionSwitchMap
import com.zoho.livechat.android.modules.common.data.remote.responses.ResponseMapper
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse.ErrorResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.toApiResult
import com.zoho.livechat.android.modules.common.data.remote.responses.toSalesIQResult
import com.zoho.livechat.android.modules.common.domain.entities.AppStatus
import com.zoho.livechat.android.modules.common.domain.entities.Form
import com.zoho.livechat.android.modules.common.ApiClientProvider.gson
import com.zoho.livechat.android.modules.commonpreferences.data.inmemory.CommonPreferencesInMemoryStore
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource
import com.zoho.livechat.android.modules.conversations.data.repositories.ConversationsRepository
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.data.remote.MessagesRemoteDataSource
import com.zoho.livechat.android.modules.messages.data.remote.responses.MessageResponse
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.MessageSyncData
import com.zoho.livechat.android.modules.messages.domain.entities.UploadFileType
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase.MessageSyncType
import com.zoho.livechat.android.modules.triggers.ui.WaitingChatUtil
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.utils.AppFlags
import com.zoho.livechat.android.utils.DepartmentUtils
import com.zoho.livechat.android.utils.LiveChatUtil
import debug.DebugError
import debug.DebugMessage
import debugarguments.DebugArgumentValue
import errors.ErrorReport
import errors.SimpleErrorReport
import extensions.convertToLong
import extensions.isGreaterThan
import extensions.isJsonText
import extensions.isNotNull
import extensions.isNotNullAndEmpty
import extensions.toSafeInt
import formatting.toDisplayText
import formatting.toFormattedTime
import forms.FormKeys
import java.io.File
import java.util.HashSet
import json.JsonElementUtils
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import mappers.MessageMapper
import mappers.MessageResponseMapper
import mappers.MessageToEntityMapper
import mappers.convertToViewMessage
import mappers.convertToViewMessages
import mappers.toDomain
import mappers.toMessage
import mappers.toMessageEntities
import models.SenderDetails
import parsing.extractEntityValuePairs
import parsing.isGuestName
import preferences.CommonPreferences
import repositories.MessageRepository
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import results.ApiError
import results.ApiResult
import results.ResultError
import results.failure
import text.hasFormatting
import textutils.ChatTextUtils
import time.TimeUtils
import time.getCurrentTime
import utils.toLongSafely

class MessagesRepository(val application: Application) : MessageRepository {

    companion object {
        @JvmField
        var instance: MessagesRepository? = null
        internal val LOCK = Any()

        /**
         * Double-checked creation: the unlocked read returns an existing repository at once, and
         * the second read under LOCK keeps two threads that both saw null from building two. The
         * application is used only when the first instance is built; later calls get the stored
         * repository whatever application they pass.
         */
        @JvmStatic
        fun getInstance(application: Application): MessagesRepository =
            instance ?: synchronized(LOCK) { instance ?: MessagesRepository(application).also { instance = it } }

        /**
         * Static entry point that always passes updateToLocalDataSource = true, so after the
         * synced times are saved the unsynced time list is also applied to the stored messages.
         */
        suspend fun refreshLoadMoreMessages(
            repo: MessagesRepository,
            chid: String?,
            syncedTimes: List<Long?>?,
        ) = repo.refreshLoadMoreMessagesInLocalDatabase(chid, syncedTimes, true)

        suspend fun addContextMessageAndLoadData(
            repo: MessagesRepository,
            contextMessage: Ref.ObjectRef<Message?>,
            chat: SalesIQChat,
        ) {
            // The context message is inserted only when a visitor id is stored and the reference
            // holds a message; the visitor id goes to the entity mapper, and true is passed as the
            // insert's second argument, the flag addMessage passes as forceAdd.
            repo.getPreferences().getVisitorId()?.let {
                contextMessage.element?.let { it1 ->
                    repo.getMessagesLocalDataSource().insertMessage(
                        MessageToEntityMapper.toEntity(it1, ApiClientProvider.gson, it),
                        true,
                    )
                }
            }
            // Conversation data is loaded for the chat's chid even when no message was inserted.
            repo.conversationsRepository.value.loadConversationData(chat.chid)
        }

        /**
         * Only entries whose value (first) is null or empty are listed, by their label (second).
         * For (null,"zldt") and ("x","screenName") the result is "zldt." and an empty list gives ".".
         */
        fun describeNullOrEmptyEntries(entries: List<Pair<String?, String>>): String {
            // A second worked case: (null,"a"), ("","b") and ("x","c") give "a, b.", since an
            // empty first value is listed just like a null one.
            return buildString {
                append(
                    entries.filter { it.first.isNullOrEmpty() }
                        .joinToString(", ") { it.second },
                )
                append('.')
            }
        }
    }

    private val mutableDataTransferProgressMap =
        lazy { mutableMapOf<String, Int>() }
    /**
     * Created on first access from the constructor's application; the lazy delegate's default mode
     * synchronizes that first creation. The JvmName keeps this getter apart on the JVM from the
     * getLocalDataSource() function, which returns this same object, as do messagesLocalDataSource
     * and getMessagesLocalDataSource().
     */
    @get:JvmName("localDataSourceProperty")
    val localDataSource: MessagesLocalDataSource by lazy {
        MessagesLocalDataSource(application)
    }
    @get:JvmName("messagesLocalDataSourceProperty")
    private val messagesLocalDataSource: MessagesLocalDataSource get() = localDataSource
    /**
     * A repository-owned remote source, built directly on first use; it is not the instance stored
     * by MessagesRemoteDataSourceProvider. messagesRemoteDataSource and
     * getMessagesRemoteDataSource() both return it.
     */
    private val remoteDataSource: MessagesRemoteDataSource by lazy {
        MessagesRemoteDataSource()
    }
    @get:JvmName("messagesRemoteDataSourceProperty")
    private val messagesRemoteDataSource: MessagesRemoteDataSource get() = remoteDataSource
    /**
     * Lazily created from the constructor's application; the JvmName avoids a JVM signature clash
     * with getConversationsLocalDataSource(), which returns this same object, as does
     * conversationsDataSource.
     */
    @get:JvmName("conversationsLocalDataSourceProperty")
    val conversationsLocalDataSource: ConversationsLocalDataSource by lazy {
        ConversationsLocalDataSource(application)
    }
    private val conversationsDataSource: ConversationsLocalDataSource get() = conversationsLocalDataSource
    /**
     * Held as a Lazy object rather than a delegated property, so callers read
     * conversationsRepository.value; the shared ConversationsRepository is looked up only on the
     * first such read.
     */
    val conversationsRepository = lazy { ConversationsRepository.getInstance(application) }
    /**
     * Taken from CommonRemoteDataSource.getInstance() on first use; it carries debug events and
     * error reports.
     */
    private val commonRemoteDataSource: CommonRemoteDataSource by lazy {
        CommonRemoteDataSource.getInstance()
    }
    /**
     * commonPreferencesLocalDataSource, commonPreferences and the functions getPreferences,
     * getCommonPreferences and getCommonPreferencesLocalDataSource all return preferences, whose
     * getter calls CommonPreferences.getInstance on every read, so nothing is cached here. The
     * JvmName annotations keep each getter's JVM name apart from those functions.
     */
    @get:JvmName("commonPreferencesLocalDataSourceProperty")
    private val commonPreferencesLocalDataSource: CommonPreferences get() = preferences
    /** The preferences of the module's current application (the repository may outlive the one it was built with). */
    @get:JvmName("preferencesProperty")
    val preferences: CommonPreferences
        get() = CommonPreferences.getInstance(com.zoho.livechat.android.provider.MobilistenInitProvider.getApplication() ?: application)
    @get:JvmName("commonPreferencesProperty")
    private val commonPreferences: CommonPreferences get() = preferences

    /** One expiry check serves every part (conversation ended?, chat id): see FeedbackCardExpiryCheck. */
    val isFeedbackCardExpired: (Boolean, String) -> Boolean = FeedbackCardExpiryCheck(this)
    /**
     * The same function under a second name; it is passed where a mapper parameter takes the
     * expiry check.
     */
    private val coroutineBlock get() = isFeedbackCardExpired

    fun getMessagesLocalDataSource() = localDataSource
    /**
     * Extension form of the companion's describeNullOrEmptyEntries, used by getMessage to describe
     * its missing arguments.
     */
    private fun List<Pair<String?, String>>.describeNullOrEmptyEntries() = describeNullOrEmptyEntries(this)
    /**
     * Used by syncMessages to build its "must not be null" messages.
     */
    private fun getNullVariableNames(entries: List<Pair<String?, String>>) = describeNullOrEmptyEntries(entries)
    fun getConversationsLocalDataSource() = conversationsLocalDataSource
    fun getPreferences() = preferences
    fun getCommonPreferences() = preferences
    fun getCommonPreferencesLocalDataSource() = preferences


    /**
     * Maps every stored message for the list adapter in one pass, giving MessageMapper.mapMessages
     * the application, the shared Gson and the feedback-expiry check. The result keeps the status
     * of the local read.
     */
    suspend fun getMessagesList(): ApiResult<List<MessagesListAdapterMessages>> {
        val conversationsListApiResult =
            messagesLocalDataSource.getAllMessages()
        return if (conversationsListApiResult.isSuccess) {
            conversationsListApiResult.withData(
                MessageMapper.mapMessages(
                    conversationsListApiResult.data,
                    application,
                    ApiClientProvider.gson,
                    isFeedbackCardExpired
                )
            )
        } else {
            // A failed result carries no data, so it is passed on unchanged
            @Suppress("UNCHECKED_CAST")
            conversationsListApiResult as ApiResult<List<MessagesListAdapterMessages>>
        }
    }

    /**
     * Recomputes, for each stored message of the acknowledgement key and chat, the bot flag, the
     * formatted client time and the date header, then writes every row back with one
     * updateMessages call. Success is returned even when the read yields nothing or fails.
     */
    suspend fun refreshDateDifferenceContents(acknowledgementKey: String?, chatId: String?): ApiResult<Unit> {
        val chat = LiveChatUtil.getChat(chatId)
        // .first() takes the flow's current list once rather than observing it; a failed read
        // gives null data and the whole rewrite is skipped.
        val messages = getMessagesLocalDataSource().getMessages(acknowledgementKey, chatId).data?.first()
        messages?.let { entities ->
            val updatedEntities = entities.mapIndexed { index, entity ->
                val message = MessageMapper.toMessage(entity, application, ApiClientProvider.gson, false, false, null)
                // The formatted time is rebuilt from the raw client time on each run, so repeated
                // refreshes never stack a day prefix onto the stored value.
                val time = entity.time.copy(formattedClientTime = ChatTextUtils.formatServerTime(entity.time.clientTime))
                // Questions always count as bot messages. Any other type counts only when the
                // sender starts with '$', meta names no operation user, and the mode is not
                // Trigger: a Text from "$b1" with mode null is a bot message, the same message
                // with mode Trigger is not.
                val isBotMessage = if (message.messageType != Message.Type.Question) {
                    message.sender?.startsWith("$") == true &&
                        message.meta?.operationUser == null &&
                        (message.mode == null || message.mode != Message.Mode.Trigger)
                } else {
                    true
                }
                var updatedEntity = entity.copy(isBot = isBotMessage, time = time)
                // The day label of the message's client time, compared below against the today and
                // yesterday strings from the resources.
                val dateDifference = LiveChatUtil.getDateDifference(application, updatedEntity.time.clientTime)
                var formattedClientTime = updatedEntity.time.formattedClientTime
                // The prefixed text, "<day label>, <time>", is only a header candidate; the stored
                // formatted time stays unprefixed.
                if (dateDifference != application.getString(R.string.livechat_day_today)) {
                    formattedClientTime = "$dateDifference, $formattedClientTime"
                }
                // Headers are recomputed only when the chat is stored locally or a waiting chat
                // with an attender exists for the key; otherwise each row keeps its previous
                // header.
                if (chat != null || WaitingChatUtil.getWaitingChatDetails(acknowledgementKey)?.attenderId != null) {
                    // Today and yesterday show only the day label; older days show the day label
                    // followed by the time.
                    val dateHeader =
                        if (dateDifference != application.getString(R.string.livechat_day_today) &&
                            dateDifference != application.getString(R.string.livechat_day_yesterday)
                        ) {
                            formattedClientTime
                        } else {
                            dateDifference
                        }
                    // A previous message time of -1 drops the date header except on the last message;
                    // -2 always keeps it.
                    updatedEntity =
                        if (updatedEntity.time.previousMessageTime == -1L &&
                            index != (entities.size - 1).coerceAtLeast(0)
                        ) {
                            updatedEntity.copy(timeDifferenceContent = null)
                        } else if (LiveChatUtil.getDateDifference(application, updatedEntity.time.previousMessageTime)
                                .equals(dateDifference, true) &&
                            updatedEntity.time.previousMessageTime != -2L
                        ) {
                            // Same day label as the previous message (ignoring case) and a
                            // previous time other than -2 means no header, so a run of same-day
                            // messages shows one header, on its first message.
                            updatedEntity.copy(timeDifferenceContent = null)
                        } else {
                            updatedEntity.copy(timeDifferenceContent = dateHeader)
                        }
                }
                updatedEntity
            }
            // All rows, changed or not, are written back together.
            getMessagesLocalDataSource().updateMessages(updatedEntities)
        }
        return ApiResult(Unit)
    }

    /**
     * Saves the given synced times on the conversation first, then, when updateToLocalDataSource
     * is set, reads the conversation's unsynced time list and applies it to the chat's stored
     * messages. A null syncedTimes skips only the first step.
     */
    suspend fun refreshLoadMoreMessagesInLocalDatabase(
        chid: String?,
        syncedTimes: List<Long?>?,
        updateToLocalDataSource: Boolean,
    ) {
        syncedTimes?.let { getConversationsLocalDataSource().syncTimeList(chid, syncedTimes) }
        if (updateToLocalDataSource) {
            getMessagesLocalDataSource().applyUnSyncedTimeList(
                chid,
                getConversationsLocalDataSource().getUnSyncedTimeList(chid).data,
            )
        }
    }

    /**
     * Finds the chat's first stored InlineForm message and stores it again as a Text message whose
     * meta has feedbackSent = false, with false as the insert's second argument. With no such
     * message nothing is written; a successful read returns Unit and a failed one is returned
     * unchanged.
     */
    suspend fun removeInlineFormButton(chid: String?): ApiResult<*> {
        var inlineFormMessage: Message? = null
        val result = getMessagesLocalDataSource().getMessagesOfType(null, chid, Message.Type.InlineForm)
        if (result.isSuccess) {
            // first() on the flow takes its current list of InlineForm rows.
            val messages = result.data.first()
            val meta =
                messages?.let {
                    val inlineFormMeta = if (it.isNotEmpty()) {
                        val inlineForm = it.first()
                        val gson = ApiClientProvider.gson
                        val message = inlineForm?.let { it1 ->
                            MessageMapper.toMessage(it1, application, gson, false, false, isFeedbackCardExpired)
                        }
                        // Kept outside the let so the rewrite below can copy the mapped message.
                        inlineFormMessage = message
                        // Serialising meta and reading it back with the same Gson gives a separate
                        // Message.Meta, so the copy below does not alter the mapped message's
                        // meta; a null meta goes out as "null" and comes back null.
                        gson.fromJson(
                            gson.toJson(message?.meta),
                            Message.Meta::class.java,
                        )
                    } else {
                        null
                    }
                    inlineFormMeta?.copy(feedbackSent = false)
                }
            inlineFormMessage?.let {
                // Only the type and meta change; every other field of the mapped message is stored
                // as it was, under the visitor id or an empty one.
                it.copy(messageType = Message.Type.Text, meta = meta)
                    .let { it1 ->
                        getMessagesLocalDataSource().insertMessage(
                            MessageToEntityMapper.toEntity(
                                it1,
                                ApiClientProvider.gson,
                                getPreferences().getVisitorId().orEmpty(),
                            ),
                            false,
                        )
                    }
            }
        }
        return if (result.isSuccess) result.withData(Unit) else result
    }

    /**
     * Reloads a stored context message, marks it Sending and passes it to sendContextMessage
     * again. The send result is returned when a send happened; otherwise the read result, with
     * Unit data.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun resendContextMessage(
        chatId: String?,
        messageId: String?
    ): ApiResult<Unit> {
        var sendResult: ApiResult<Unit>? = null
        val result = getLocalDataSource().getMessage(null, chatId, null, messageId = messageId)
        if (result.isSuccess) {
            // A missing row, or one the mapper cannot turn into a Message, leaves sendResult null
            // and nothing is sent.
            result.data?.let {
                MessageMapper.toMessage(
                    it,
                    application,
                    ApiClientProvider.gson,
                    false,
                    false,
                    coroutineBlock
                )
            }?.let { message ->
                getLocalDataSource().updateMessageStatus(chatId, messageId, Message.Status.Sending)
                // isFromAutoReply = true keeps sendContextMessage from inserting a second row. A
                // message that answered with Skip is resent as Skip; any other keeps its own type.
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
        val unitResult = if (result.isSuccess) result.withData(Unit) else result as ApiResult<Unit>
        return sendResult ?: unitResult
    }

    /**
     * Retries one stored message. Without chained ids it is re-sent alone through sendMessage;
     * with chained ids the whole chain is re-sent through sendMessages. The Boolean data says
     * whether the local file is 51200000 bytes or larger; a send failure takes priority over the
     * read result.
     */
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
                    ApiClientProvider.gson,
                    false,
                    false,
                    coroutineBlock
                )
            }
            // A row that maps to null also takes this branch: its status is set to Sending, and
            // since it has no conversation id nothing is sent.
            if (message?.extras?.chainedMessageIds == null) {
                val hasExtras = message?.extras != null
                val status = message?.status
                // Messages with extras go to Uploading, others to Sending, before the request.
                getLocalDataSource().updateMessageStatus(
                    chatId,
                    messageId,
                    if (hasExtras) Message.Status.Uploading else Message.Status.Sending
                )
                if (hasExtras) {
                    // The running coroutine's Job is stored in AppFlags.uploadJobs under
                    // "<chatId>_<messageId>", for example "c1_42".
                    AppFlags.uploadJobs["${chatId}_${messageId}"] = coroutineContext.job
                }

                if (message?.conversationId != null) {
                    // Files of at least 51200000 bytes are flagged in the result
                    if (ChatTextUtils.orZero(message.extras?.localFileSize) >= 51200000L) {
                        isFileTooLarge = true
                    }
                    // The non-null retry type stops sendMessage from inserting another row.
                    // WmsFailure messages retry as WmsFailedRetry, which sendMessage passes to the
                    // server as true; others use GeneralRetry. chatId and messageId must be
                    // non-null here or !! throws.
                    sendResult = sendMessage(
                        message.acknowledgementKey,
                        chatId!!,
                        message.conversationId!!,
                        messageId!!,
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
                    ApiClientProvider.gson,
                    null
                )
                // Set once any member failed at WMS and never cleared, so one such member makes
                // the whole chain retry as WmsFailedRetry.
                var hasWmsFailure = false
                for (chainedMessage in chainedMessages) {
                    if (!hasWmsFailure) {
                        hasWmsFailure = chainedMessage.status == Message.Status.WmsFailure
                    }
                    // Each member's status is set before the chain is sent: Uploading for a
                    // non-empty local file path, Sending otherwise.
                    getLocalDataSource().updateMessageStatus(
                        chainedMessage.chatId,
                        chainedMessage.id,
                        if (ChatTextUtils.isNotNullElementNotEmptyString(chainedMessage.extras?.localFilePath)) {
                            Message.Status.Uploading
                        } else {
                            Message.Status.Sending
                        }
                    )
                }
                // The head message's acknowledgement key, chat id and conversation id serve the
                // whole chain; a null conversation id makes !! throw.
                sendResult = sendMessages(
                    message.acknowledgementKey,
                    message.chatId,
                    message.conversationId!!,
                    chainedMessages,
                    if (hasWmsFailure) RetryType.WmsFailedRetry else RetryType.GeneralRetry
                )
            }
        }
        // A send that failed returns its error; a successful send, or no send after a successful
        // read, returns isFileTooLarge; a failed read returns its own error.
        val mappedResult = if (result.isSuccess) {
            result.withData(isFileTooLarge)
        } else {
            result as ApiResult<Boolean>
        }
        val sent = sendResult
        return if (sent != null) {
            if (sent.isSuccess) sent.withData(isFileTooLarge) else sent as ApiResult<Boolean>
        } else if (mappedResult.isSuccess) {
            mappedResult.withData(isFileTooLarge)
        } else {
            mappedResult
        }
    }

    /**
     * Sends several messages in one request. A first send (retryType null) stores each message
     * first; then every message's progress is set to 0, and the request carries, index for index,
     * each message's id, local file, file name and file type. On failure every message goes to
     * Failure; on success each message still stored is moved to WaitingForWms and checked in the
     * background.
     */
    suspend fun sendAsSingleMessage(
        userId: String,
        chatId: String,
        conversationId: String,
        messages: List<Message>,
        retryType: RetryType?
    ): ApiResult<Any?> {
        val screenName = getCommonPreferences().getScreenName()
        // Each progress report from the upload is written into the stored row of that message id
        // in this chat.
        val uploadProgressCallback: (String, Int) -> Unit = UploadProgressCallback(this, chatId)

        return if (screenName != null) {
            // Messages without a local path give null entries, so this list stays aligned by index
            // with the id, name and type lists.
            val files = messages.map {
                it.extras?.localFilePath?.let { path -> File(path) }
            }

            // Insert message to local db if this method is normally called for the first time (not retry)
            if (retryType == null) {

                messages.forEach {
                    // Messages with an attachment or a local file start as Uploading, or as
                    // Failure when too large; plain text starts as Sending.
                    val resource = if (it.attachment != null || it.extras?.localFilePath != null) {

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

            // Progress starts at 0 for every message, retries included; the writes happen later on
            // the application scope.
            messages.forEach {
                updateDataTransferProgress(chatId, it.id, 0)
            }
            val messagesRemoteDataSource = getMessagesRemoteDataSource()

            val messageIds = messages.map { message -> message.id }
            // Session values from ApiClientProvider's preferences; either may be null and is
            // passed on as is.
            val userSid = ApiClientProvider.getPreferences().getString("sid", null)
            val userUtssid = ApiClientProvider.getPreferences().getString("utssid", null)
            // Missing names and types become empty strings, so these lists keep one entry per
            // message.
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

                // A failed response without an error gets one built with code -1 and the text
                // "Error is null"; the conversation store's error handler runs only when the error
                // carries a code.
                val responseError = response.error ?: ArticleActionSwitchMap(
                    errorResponse = SalesIQResponse.ErrorResponse(
                        SalesIQResponse.ErrorResponse.Error(-1, "Error is null")
                    )
                )
                responseError.code?.also {
                    getConversationsLocalDataSource().handleError(
                        conversationId,
                        it
                    )
                }

                // Every message of the batch is marked Failure.
                messages.forEach { message ->
                    getLocalDataSource().updateMessageStatus(
                        chatId,
                        message.id,
                        Message.Status.Failure
                    )
                }
            } else {
                val response = response.data

                // The read of each row and its WaitingForWms write happen while messageMutex is
                // held, so other holders of that mutex cannot change the row in between.
                messageMutex.withLock {
                    messages.forEach { message ->
                        updateDataTransferProgress(chatId, message.id, null)
                        // Update status as WaitingForWms
                        val entity =
                            getLocalDataSource().getMessageEntity(conversationId, chatId, message.id)
                                .data
                        // Per the log text, a row still stored means the WMS copy has not arrived
                        // yet, and a missing row means it already has.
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

                        // Only a still-stored row is moved to WaitingForWms and checked in the
                        // background.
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
            // The request's own status, error and data become the returned ApiResult.
            response.toApiResult()
        } else {
            // Without a screen name nothing is stored or sent and a failure is returned.
            val exception = Throwable("screenName must not be null for sendMessage()")
            val errorResponse: SalesIQResponse<Any?> = SalesIQResponse.failure(exception)
            errorResponse.toApiResult()
        }
    }

    /**
     * Stores the context message locally unless [isFromAutoReply] is set, sends it to the server and updates its
     * local status. On success it may pick the department and send a follow-up context message.
     */
    override suspend fun sendContextMessage(
        sessionId: String?,
        messageId: String?,
        type: String?,
        text: String?,
        messageType: Message.Type?,
        isCustomContext: Boolean,
        trigModule: Boolean,
        isFromAutoReply: Boolean
    ): ApiResult<Unit> {
        // Channel and portal ids must both be non-empty; otherwise a failure is returned before
        // anything is stored or sent.
        val channelId = commonPreferences.getChannelId()
        val portalId = commonPreferences.getPortalId()
        if (!(ChatTextUtils.isNotNullElementNotEmptyString(channelId) && ChatTextUtils.isNotNullElementNotEmptyString(portalId))) {
            val exception = Throwable("Screen name is null for logDebugInfo")
            return ResponseMapper.toResult(SalesIQResponse.failure(exception))
        }

        // Only a Skip answer carries a responded message, of type Skip with text "-", which is
        // both stored with the row and sent as JSON.
        val respondedMessage: Message.RespondedMessage? = when (messageType) {
            Message.Type.Skip -> Message.RespondedMessage(Message.Type.Skip, "-")
            else -> null
        }
        // An auto-reply or a resend reuses the row already stored, so only a first answer inserts
        // one, whose meta is built from a JSON object with form_msg = true.
        if (isFromAutoReply.not()) {
            // A skipped answer is stored as plain text
            val insertType = (if (messageType == Message.Type.Skip) null else messageType) ?: Message.Type.Text
            insertMessage(
                sessionId,
                messageId,
                null,
                text,
                type,
                insertType,
                Message.Status.Sending,
                null,
                null,
                respondedMessage,
                null,
                q6_2.g(
                    ApiClientProvider.gson,
                    JsonObject().apply { addProperty("form_msg", true) },
                    Message.Meta::class.java
                )
            )
        }

        // The acknowledgement key is saved as the ongoing context key before the request, whatever
        // its outcome.
        commonPreferences.putString(PreferenceKey.OngoingConversationContextAcknowledgementKey, sessionId)
        // The stored sid is sent as the conversation id and may be null.
        val conversationId = ApiClientProvider.getPreferences().getString("sid", null)

        val apiResponse = messagesRemoteDataSource.sendContextMessage(
            channelId!!,
            portalId!!,
            text,
            type,
            conversationId,
            respondedMessage?.let { ApiClientProvider.gson.toJsonTree(it) }?.asJsonObject,
            trigModule
        )
        // The base result keeps status and error but drops the data; the typed form message is
        // read from apiResponse itself below.
        val salesIQResponse = apiResponse.copy(data = Unit)
        val baseResult = ResponseMapper.toResult(salesIQResponse)

        var result: ApiResult<Unit> = baseResult
        var isAuthRequired = false
        if (apiResponse.isSuccess.not()) {
            val errorCode = apiResponse.error?.code
            // Error 16001 clears the in-memory form message and the online and offline
            // conversation attributes, gives a chat without a department the first listed
            // department, marks the message Sent and clears the ongoing app status and auto-reply
            // flag. Every other error only marks the message Failure.
            if (errorCode == 16001) {
                CommonPreferencesInMemoryStore.instance.formMessage = null
                CommonPreferencesInMemoryStore.instance.conversationAttributesList?.remove(FormKeys.keyFor(AppStatus.Online))
                CommonPreferencesInMemoryStore.instance.conversationAttributesList?.remove(FormKeys.keyFor(AppStatus.Offline))

                val chat = conversationsLocalDataSource.getChatFromAcknowledgementKey(sessionId)
                if (chat != null && chat.deptid == null) {
                    // !! throws if the department lookup returns null; an empty list leaves the
                    // chat without a department.
                    val departments = DepartmentUtils.getDepartments(null, chat.convID, false)!!
                    if (departments.isNotEmpty()) {
                        val department = departments[0]
                        chat.deptid = department.id
                        chat.departmentName = department.name
                        CursorUtility.syncConversation(chat)
                    }
                }

                val appStatusKey = PreferenceKey.OngoingConversationContextAppStatus
                val appStatus = AppStatus.fromValue(commonPreferences.getString(appStatusKey, null).data as String?)
                // With app status Online the context completes only if the chat's department is
                // online; with any other status, or none, only if it is offline. A mismatch or an
                // unknown department sets isAuthRequired, which turns the result into error 16101
                // at the end.
                when (appStatus) {
                    AppStatus.Online -> {
                        if (DepartmentUtils.findDepartmentById(chat?.deptid)?.isOnline == true) {
                            LiveChatUtil.setFormContextCompleted()
                        } else {
                            isAuthRequired = true
                        }
                    }

                    else -> {
                        if (DepartmentUtils.findDepartmentById(chat?.deptid)?.isOnline == false) {
                            LiveChatUtil.setFormContextCompleted()
                        } else {
                            isAuthRequired = true
                        }
                    }
                }

                localDataSource.updateMessageStatus(messageId, text, Message.Status.Sent)

                commonPreferences.putString(PreferenceKey.OngoingConversationContextAppStatus, null)
                commonPreferences.putBoolean("is_ongoing_conversation_context_auto_reply_on", false)
            } else {
                localDataSource.updateMessageStatus(messageId, text, Message.Status.Failure)
            }
        } else {
            // On success the response's form message (display name, meta read as
            // Form.Message.Meta, text, time) replaces the in-memory one; null data clears it.
            val context = apiResponse.data?.let {
                val meta = it.meta
                val formMeta = meta?.let { q6_2.g(ApiClientProvider.gson, it, Form.Message.Meta::class.java) }
                Form.Message(it.displayName, formMeta, it.text, it.messageTime).also { message ->
                    Form.Message.resolveStringResourceId(message)
                }
            }
            CommonPreferencesInMemoryStore.instance.formMessage = context
            localDataSource.updateMessageStatus(messageId, text, Message.Status.Sent)
            // An empty form question takes its text from the string resource
            val formMessage = if (context?.meta != null && context.text?.isEmpty() == true) {
                context.copy(text = context.stringResourceId?.let { application.getString(it) }.orEmpty())
            } else {
                context
            }

            val chatFromAcknowledgementKey = conversationsLocalDataSource.getChatFromAcknowledgementKey(sessionId)
            // A follow-up question is stamped one millisecond after now; objectRef carries it, if
            // one is built, into addContextMessageAndLoadData, and isLastQuestion starts from
            // isCustomContext.
            val messageTime = TimeUtils.now() + 1L
            val objectRef = Ref.ObjectRef<Message?>()
            var isLastQuestion = isCustomContext

            // Nothing follows unless the form message has meta and a chat is stored for the
            // acknowledgement key.
            if (formMessage?.meta != null && chatFromAcknowledgementKey != null) {
                // When the meta has suggestions, the department list decides: a chat that already
                // names a listed department (by name or id, ignoring case) is at its last
                // question; when the chat names none, a lone department is assigned, synced and
                // treated the same, and two or more build the question. A named department
                // matching none, or an empty list, does neither.
                if (formMessage.meta?.suggestions != null) {
                    val departmentList = DepartmentUtils.getDepartments(
                        null,
                        chatFromAcknowledgementKey.convID,
                        chatFromAcknowledgementKey.isTriggeredChat
                    )

                    val deptCount = departmentList.size
                    if (chatFromAcknowledgementKey.departmentName != null || chatFromAcknowledgementKey.deptid != null) {
                        for (departmentIndex in 0 until deptCount) {
                            val department = departmentList[departmentIndex]
                            if (department.name.equals(chatFromAcknowledgementKey.departmentName, ignoreCase = true) ||
                                department.id.equals(chatFromAcknowledgementKey.deptid, ignoreCase = true)
                            ) {
                                LiveChatUtil.log("onDepartmentSelected")
                                isLastQuestion = true
                                break
                            }
                        }
                    } else if (deptCount == 1) {
                        val singleDepartment = departmentList[0]
                        chatFromAcknowledgementKey.deptid = singleDepartment.id
                        chatFromAcknowledgementKey.departmentName = singleDepartment.name
                        CursorUtility.syncConversation(chatFromAcknowledgementKey)
                        LiveChatUtil.log("onDepartmentSelected only one department available")
                        isLastQuestion = true
                    } else if (deptCount > 1) {
                        objectRef.element = createMessageFromForm(chatFromAcknowledgementKey, messageTime, formMessage)
                    }
                } else {
                    // Without suggestions the question is always built.
                    objectRef.element = createMessageFromForm(chatFromAcknowledgementKey, messageTime, formMessage)
                }

                // Nothing more happens unless a question was built or this is the last question.
                if (objectRef.element != null || isLastQuestion) {
                    val requestedMessages =
                        commonPreferences.getStringSet(PreferenceKey.OngoingConversationContextRequestedMessages).data
                    // The safe cast treats a stored set that is not a HashSet as no set at all.
                    val messagesSet = requestedMessages as? HashSet<String>
                    val inputCardType = formMessage.meta?.inputCard?.type
                    // True only at the last question when the input card's key was already
                    // requested, or when the field is "department"; a missing card or set counts
                    // as not requested.
                    val isProactiveSupportAvailable = isLastQuestion &&
                        (
                            inputCardType?.let { Form.Message.Meta.InputCard.Type.toKey(it) }
                                .let { messagesSet?.contains(it) ?: false } ||
                                formMessage.meta?.fieldName == "department"
                            )

                    if (isLastQuestion && isProactiveSupportAvailable) {
                        // The answer to send automatically: a non-Campaign input card's stored
                        // value from the conversations repository; for Campaign, the yes or no
                        // string chosen by the subscription preference, or null when it was never
                        // set; without a card, the chat's department name.
                        val departmentName = if (inputCardType != null && inputCardType != Form.Message.Meta.InputCard.Type.Campaign) {
                            conversationsRepository.value.getInputCardValue(inputCardType).data as String?
                        } else if (inputCardType == Form.Message.Meta.InputCard.Type.Campaign) {
                            val subscribedKey = PreferenceKey.IsCampaignSuggestionsSubscribed
                            if (commonPreferences.contains(m6_2.e(subscribedKey)).data == true) {
                                val answerId =
                                    if (commonPreferences.getBoolean(m6_2.e(subscribedKey), true).data == true) {
                                        R.string.livechat_messages_prechatform_conversation_campaign_yes
                                    } else {
                                        R.string.livechat_messages_prechatform_conversation_campaign_no
                                    }
                                application.getString(answerId)
                            } else {
                                null
                            }
                        } else {
                            chatFromAcknowledgementKey.departmentName
                        }
                        val finalType: Message.Type
                        // An empty answer to a skippable question goes as Skip with "-"; anything
                        // else goes as Text, and a null answer is not sent at all.
                        val resolvedDepartment = if (departmentName.isNullOrEmpty() &&
                            formMessage.meta != null &&
                            formMessage.meta?.isSkippable == true
                        ) {
                            finalType = Message.Type.Skip
                            "-"
                        } else {
                            finalType = Message.Type.Text
                            departmentName
                        }

                        if (resolvedDepartment != null) {
                            val contextulaTime = TimeUtils.now().toString()
                            // This method runs again with isCustomContext, trigModule and
                            // isFromAutoReply all true, so no extra row is inserted and the next
                            // form step is handled the same way; its result becomes this call's
                            // result.
                            result = sendContextMessage(
                                sessionId,
                                messageId,
                                resolvedDepartment,
                                contextulaTime,
                                finalType,
                                true,
                                true,
                                true
                            )
                        } else {
                            // With no answer to send, the built question, if any, is stored and
                            // the conversation data loaded instead.
                            addContextMessageAndLoadData(this, objectRef, chatFromAcknowledgementKey)
                        }
                    } else {
                        // The question is stored and shown, and its input card key is added to the
                        // requested set, which lets a later last question with that card answer
                        // itself.
                        addContextMessageAndLoadData(this, objectRef, chatFromAcknowledgementKey)
                        // Remember which input card types were already requested
                        val updatedSet = (if (messagesSet == null) HashSet() else messagesSet) as HashSet<String>
                        inputCardType?.let { updatedSet.add(Form.Message.Meta.InputCard.Type.toKey(it)) }
                        // The updated set is written with commit() to the SharedPreferences for
                        // that key; a failure there is only logged and the result is unchanged.
                        try {
                            val prefKey = PreferenceKey.OngoingConversationContextRequestedMessages
                            commonPreferences.getSharedPreferences(m6_2.e(prefKey)).edit()
                                ?.putStringSet(m6_2.e(prefKey), updatedSet)?.commit()
                        } catch (throwable: Throwable) {
                            LiveChatUtil.log(throwable)
                        }
                    }
                }
            }
        }

        // isAuthRequired, set only on error 16001, replaces the result with error 16101.
        if (isAuthRequired) {
            result = ApiResult(
                ApiError("Form context completed but selected department status differs with the form", 16101)
            )
            LiveChatUtil.log(null as Throwable?)
        }
        return result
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
        // Without a screen name nothing is stored or sent and a failure result is returned.
        val screenName = getPreferences().getScreenName()
        val uploadProgressCallback: (String, Int?) -> Unit = UploadProgressCallback(this, chatId)
        val response: SalesIQResponse<Unit> = if (screenName != null) {
            // Only a first send that is not an edit stores a row; retries and edits keep the
            // existing one. The row found by uniqueId (the message replied to, if any) goes into
            // the new row's mcqData, and a missing type is stored as Text.
            if (retryType == null && !isEditMessage) {
                val shouldInsertUploadingMessage = attachment != null || attachmentsList.isNullOrEmpty().not()
                // Files of 51200000 bytes or more are marked as failed right away
                val status = if (shouldInsertUploadingMessage) {
                    if (convertToLong(extras?.localFileSize.toString()) >= 51200000L)
                        Message.Status.Failure else Message.Status.Uploading
                } else Message.Status.Sending
                val existingEntity: MessageEntity? = getLocalDataSource().getMessage(remoteChatId, chatId, null, uniqueId, null).data
                insertMessage(conversationId, chatId, remoteChatId, messageId, text, type ?: Message.Type.Text, status, attachment, extras, respondedMessage, existingEntity, null)
            }
            // Edits and replies need uniqueId; without it a failure returns before waiting on
            // other jobs or calling the server. Past this check the send waits on earlier jobs:
            // for chat "c1" and message "1005", jobs "c1_1001" and "c1_1003" are awaited but
            // "c1_1007" is not; a key with a non-numeric suffix counts as Long.MAX_VALUE and is
            // never awaited, and a non-numeric messageId counts as 0, so nothing is awaited.
            if ((isEditMessage || isReplyMessage) && uniqueId == null) return ApiResult.failure(Throwable("Message unique Id must be a non null value to ${if (isEditMessage) "edit " else "reply to "} a message"))
            // One chat's messages reach the server in the order typed (by their time ids): the send waits for the
            // chat's earlier send jobs, while the stored row already shows.
            AppFlags.messageJobs.filterKeys { it.startsWith(chatId + "_") &&
                (it.removePrefix(chatId + "_").toLongOrNull() ?: Long.MAX_VALUE) < (messageId.toLongOrNull() ?: 0L) }.values.joinAll()
            // Setting the JVM system property force_fail_message_sending to "true" fails the send
            // without a network call; the failure then takes the error path below like any other.
            val forceFail = System.getProperty("force_fail_message_sending", "false")
            val sendResponse: SalesIQResponse<Unit> = if (forceFail != null && forceFail == "true") {
                SalesIQResponse.failure(Throwable("Message sending failed for testing"))
            } else {
                // sid and utssid from the shared preferences may be null. The files are
                // attachmentsList or else the single local file; a voice note uploads as "Voice
                // note.mp3"; the upload type defaults to Text; a WmsFailedRetry sends true for its
                // retry flag, anything else null.
                getMessagesRemoteDataSource().sendMessage(screenName,
                    remoteChatId,
                    messageId,
                    ApiClientProvider.getSharedPreferences().getString("sid", null),
                    ApiClientProvider.getSharedPreferences().getString("utssid", null),
                    uniqueId,
                    text,
                    respondedMessage?.let { ApiClientProvider.gson.toJsonTree(it) }?.let { JsonElementUtils.asJsonObjectOrNull(it) },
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
            // Progress is cleared only for a message with an attachment, file list or local path.
            // Under messagesMutex, a row still stored is moved to WaitingForWms and a background
            // delivery check starts.
            if (sendResponse.isSuccess) {
                if ((attachment ?: attachmentsList ?: extras?.localFilePath) != null) {
                    updateDataTransferProgress(chatId, messageId, null)
                }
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
            if (!sendResponse.isSuccess) {
                // A missing error is replaced by one built with code -1 and "Error is null";
                // handleError runs whenever there is a code. 6405 starts a bottom sync
                // (conversationId as offset, remoteChatId as token, chatId as convid); 6402 and
                // 6400 resync the conversation; any other code, or none, marks the row Failure.
                val errorCode = (sendResponse.error ?: ArticleActionSwitchMap(errorResponse = ErrorResponse(ErrorResponse.Error(-1, "Error is null")))).code
                if (errorCode != null) getConversationsLocalDataSource().handleError(remoteChatId, errorCode)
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
        // Launched on AppDispatchers.scope, so the sender does not wait for it; if the row is
        // still stored when this runs, a bottom sync starts with remoteChatId as token and chatId
        // as convid.
        AppDispatchers.scope.launch {
            val pendingEntity: MessageEntity? = getLocalDataSource().findMessage(remoteChatId, chatId, messageId).data
            if (pendingEntity != null) {
                syncMessages(null, remoteChatId, chatId, null, null, null, null, false, MessageSyncType.Bottom, false, false)
            }
        }
    }

    /**
     * Fetches one transcript page and stores it. A first sync asks with the stored zldt; later
     * syncs ask with the token and pick from time, to time and direction by sync type,
     * Reconnection acting as Bottom. The page is then written, sync times and the unsynced-time
     * list updated, and the conversation's last message refreshed. A Bottom page reporting more
     * data starts one more Bottom sync when fromTime was given.
     */
    override suspend fun syncMessages(
        offset: String?,
        token: String?,
        convid: String?,
        lastAckCount: String?,
        lastReadTime: String?,
        fromTime: Long?,
        toTime: Long?,
        isFirstSync: Boolean,
        syncType: SyncMessagesTranscriptUseCase.MessageSyncType,
        isTopSyncFailed: Boolean,
        isBottomSyncFailed: Boolean,
    ): SalesIQResult<MessageSyncData> {
        val localSyncType =
            if (syncType == SyncMessagesTranscriptUseCase.MessageSyncType.Reconnection) {
                SyncMessagesTranscriptUseCase.MessageSyncType.Bottom
            } else {
                syncType
            }
        // Page size from the JVM property transcript_limit, default 50, clamped to 20..99: 10
        // becomes 20 and 150 becomes 99.
        val transcriptLimit =
            System.getProperty("transcript_limit", "50").toSafeInt().coerceAtLeast(20).coerceAtMost(99)

        val screenName = getPreferences().getScreenName()
        var syncTime: Long? = null
        // The stored sync time is read only on a non-first sync with isTopSyncFailed; otherwise
        // syncTime stays null, which selects the no-stored-time branches below.
        if (!isFirstSync && isTopSyncFailed) {
            syncTime = getConversationsLocalDataSource().getSyncTime(convid, localSyncType).data
        }

        // -2 marks that the top of the transcript was already reached
        if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.Top && syncTime == -2L) {
            // Returns the stored sync data without a request; its data is asserted non-null.
            return SalesIQResult.success(getMessageSyncData(convid).data!!)
        }

        val response: SalesIQResponse<List<MessageResponse>>
        if (!screenName.isNullOrEmpty()) {
            // A first sync needs zldt: without it a debug event with code 6 goes to the server and
            // a failure is returned.
            if (isFirstSync) {
                val zldt = getPreferences().getZldt()
                val zldtResponse =
                    if (zldt != null) getMessagesRemoteDataSource().getMessagesWithZldt(screenName, zldt) else null
                if (zldtResponse != null) {
                    response = zldtResponse
                } else {
                    val nullVariables = ArrayList<Pair<String?, String>>()
                    nullVariables.add(Pair(null, "zldt"))
                    val message = "The following variable(s) must not be null for /messages (GET): " +
                        getNullVariableNames(nullVariables)
                    logDebugInfo(DebugMessage(message, 6))
                    response = SalesIQResponse.failure(Throwable(message))
                }
            } else {
                val messagesResponse =
                    if (token != null) {
                        // fromTime goes only with LoadMore and the stored sync time only with
                        // Bottom, and neither when lastReadTime is set (&& binds before ||):
                        // Bottom with sync time 1700 and no lastReadTime sends from = 1700, while
                        // Top sends none.
                        val fromTimeParam =
                            if (localSyncType != SyncMessagesTranscriptUseCase.MessageSyncType.Bottom &&
                                localSyncType != SyncMessagesTranscriptUseCase.MessageSyncType.LoadMore ||
                                lastReadTime != null
                            ) {
                                null
                            } else if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.LoadMore) {
                                fromTime
                            } else {
                                syncTime
                            }
                        // Only a Top sync without lastReadTime sends toTime.
                        val toTimeParam =
                            if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.Top && lastReadTime == null) {
                                toTime
                            } else {
                                null
                            }
                        // "bottom" unless the sync is Top or a sync time is stored for a
                        // non-Bottom type: Bottom gives "bottom", LoadMore without a stored time
                        // gives "bottom", LoadMore with one gives null.
                        val direction =
                            if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.Top ||
                                syncTime != null && localSyncType != SyncMessagesTranscriptUseCase.MessageSyncType.Bottom
                            ) {
                                null
                            } else {
                                "bottom"
                            }
                        getMessagesRemoteDataSource().getMessages(
                            screenName,
                            token,
                            transcriptLimit,
                            fromTimeParam,
                            toTimeParam,
                            direction,
                            lastReadTime,
                        )
                    } else {
                        null
                    }
                if (messagesResponse != null) {
                    response = messagesResponse
                } else {
                    // A missing token fails with a debug event, code 7, naming conversationId.
                    val nullVariables = ArrayList<Pair<String?, String>>()
                    nullVariables.add(Pair(null, "conversationId"))
                    val message = "The following variable(s) must not be null for /messages (GET): " +
                        getNullVariableNames(nullVariables)
                    logDebugInfo(DebugMessage(message, 7))
                    response = SalesIQResponse.failure(Throwable(message))
                }
            }
        } else {
            // Without a screen name the message lists screenName, and also zldt on a first sync
            // that lacks it: "The following variable(s) must not be null for /messages (GET):
            // zldt, screenName."
            val builder = StringBuilder("The following variable(s) must not be null for /messages (GET): ")
            val nullVariables = ArrayList<Pair<String?, String>>()
            if (isFirstSync) {
                if (getPreferences().getZldt() == null) {
                    nullVariables.add(Pair(null, "zldt"))
                }
            }
            nullVariables.add(Pair(screenName, "screenName"))
            val message = builder.append(getNullVariableNames(nullVariables)).toString()
            logDebugInfo(DebugMessage(message, 7))
            response = SalesIQResponse.failure(Throwable(message))
        }

        if (response.isSuccess) {
            val data = response.data
            if (data != null) {
                // The chat is looked up by convid, then by the acknowledgement key passed as
                // offset.
                val chat = getConversationsLocalDataSource().getChat(convid)
                    ?: getConversationsLocalDataSource().getChatFromAcknowledgementKey(offset)
                val entities = toMessageEntities(
                    data,
                    application,
                    chat,
                    offset,
                    token,
                    convid,
                    lastAckCount,
                    getPreferences().getUniqueId(),
                    DataModule.gson,
                )

                // ScrollToMessage and LoadMore pages are written further down. Here only their
                // first message (skipped when its sequence id is 1 or the page holds one message)
                // and their last message are checked: a stored non-sync row of that id adds its
                // server time to the sync time list.
                if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.ScrollToMessage ||
                    localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.LoadMore
                ) {
                    val firstMessage = data.firstOrNull()
                    if (firstMessage != null) {
                        val olderMessage =
                            if (firstMessage.sequenceId == 1L || data.size <= 1) null else firstMessage
                        if (olderMessage != null) {
                            isMessageAvailable(olderMessage, convid)
                        }
                    }
                    val lastMessage = data.lastOrNull()
                    if (lastMessage != null) {
                        isMessageAvailable(lastMessage, convid)
                    }
                } else {
                    // Other types insert the page at once unless it is a Bottom sync with a
                    // positive stored sync time; then a one-message page whose message is not a
                    // non-sync row removes that server time from the unsynced list, and the page
                    // is written further down with the unsynced times.
                    if (localSyncType != SyncMessagesTranscriptUseCase.MessageSyncType.Bottom ||
                        !syncTime.isNotNull() ||
                        syncTime <= 0L
                    ) {
                        getMessagesLocalDataSource().insertMessages(entities)
                    } else {
                        val lastMessage = data.lastOrNull()
                        if (lastMessage != null && entities.size == 1) {
                            if (isMessageAvailable(lastMessage, convid) == false) {
                                getConversationsLocalDataSource().removeUnSyncTimeList(convid, lastMessage.serverTime)
                            }
                        }
                    }

                    // The chained Bottom sync passes isBottomSyncFailed = true, so it cannot chain
                    // again; it also drops lastReadTime and the from and to times.
                    if (!isBottomSyncFailed) {
                        if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.Bottom &&
                            response.moreDataAvailable &&
                            fromTime != null
                        ) {
                            syncMessages(
                                offset,
                                token,
                                convid,
                                lastAckCount,
                                null,
                                null,
                                null,
                                isFirstSync,
                                SyncMessagesTranscriptUseCase.MessageSyncType.Bottom,
                                false,
                                true,
                            )
                        }
                    }

                    // A message_last_modified_time header newer than the stored one, or with none
                    // stored, fetches the modified messages from the newest stored message time,
                    // or failing that from the page's last server time; a token is required.
                    val lastModifiedTime = response.headers?.get("message_last_modified_time")?.toLongOrNull()
                    if (lastModifiedTime != null) {
                        val lastMessageTime = entities.lastOrNull()?.time
                        val storedLastModifiedTime =
                            getConversationsLocalDataSource().getMessageLastModifiedTime(convid).data
                        var fromServerTime = getMessagesLocalDataSource().getLastMessageTime(convid).data
                        // Fetch the messages modified since the stored modification time
                        if (storedLastModifiedTime == null || storedLastModifiedTime < lastModifiedTime) {
                            if (fromServerTime == null) {
                                fromServerTime = lastMessageTime?.serverTime
                            }
                            if (fromServerTime != null && token != null) {
                                syncModifiedMessages(
                                    offset,
                                    token,
                                    convid,
                                    lastAckCount,
                                    fromServerTime,
                                    lastModifiedTime,
                                    99,
                                )
                            }
                        }
                    }
                }

                // On non-first syncs other than Top the sync time becomes the page's last server
                // time, null for an empty page; a Bottom sync with no stored time and no more data
                // also marks Top done with -2. A Top sync with no more data stores -2, which the
                // early return above then uses.
                if (!isFirstSync) {
                    if (localSyncType != SyncMessagesTranscriptUseCase.MessageSyncType.Top) {
                        if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.Bottom &&
                            syncTime == null &&
                            !response.moreDataAvailable
                        ) {
                            getConversationsLocalDataSource().updateSyncTime(
                                convid,
                                SyncMessagesTranscriptUseCase.MessageSyncType.Top,
                                -2L,
                            )
                        }
                        getConversationsLocalDataSource().updateSyncTime(
                            convid,
                            localSyncType,
                            data.lastOrNull()?.serverTime,
                        )
                    } else if (!response.moreDataAvailable) {
                        getConversationsLocalDataSource().updateSyncTime(convid, localSyncType, -2L)
                    }
                }

                // ScrollToMessage pages, and Bottom pages with a positive stored sync time, are
                // stored together with the unsynced time list. Any other page adds its server
                // times to that list; LoadMore first reverses them and inserts its entities.
                if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.ScrollToMessage ||
                    localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.Bottom &&
                    syncTime.isNotNull() &&
                    syncTime > 0L
                ) {
                    val messagesLocalDataSource = getMessagesLocalDataSource()
                    val unSyncedTimeList = getConversationsLocalDataSource().getUnSyncedTimeList(convid).data
                    messagesLocalDataSource.insertMessagesWithUnSyncedTimes(convid, entities, unSyncedTimeList)
                } else {
                    val serverTimes = entities.map { it.time.serverTime }.toMutableList()
                    if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.LoadMore) {
                        serverTimes.reverse()
                        getMessagesLocalDataSource().insertMessages(entities)
                    }
                    addUnSyncedTimes(convid, serverTimes)
                }
                // Runs after every successful page that has data, whatever the sync type.
                updateConversationLastMessage(offset, convid)
            }
        }

        // The cast only reuses the response's status and metadata; every return after this point
        // replaces its data.
        @Suppress("UNCHECKED_CAST")
        val syncResponse = response as SalesIQResponse<MessageSyncData>
        // Without convid a debug event with code 14 is logged and null data returned.
        if (convid == null) {
            logDebugInfo(DebugMessage("chatId is null on mapData of syncMessages in MessagesRepository", 14))
            return syncResponse.copy(data = null).toSalesIQResult()
        }
        val syncDataResult = getMessageSyncData(convid)
        if (syncDataResult.data != null) {
            val syncData = syncDataResult.data
            if (syncData != null) {
                // The copied sync data's first value is the response's moreDataAvailable for
                // Bottom syncs and false for every other type.
                return syncResponse.copy(
                    data = syncData.copy(
                        if (localSyncType == SyncMessagesTranscriptUseCase.MessageSyncType.Bottom) {
                            response.moreDataAvailable
                        } else {
                            false
                        }
                    )
                ).toSalesIQResult()
            }
        } else {
            // Missing sync data is logged to the server with its stack trace, code 0, and null
            // data is returned.
            val stackTrace = syncDataResult.error?.throwable?.stackTraceToString()
            logDebugInfo(
                DebugError("MessagesSyncData is null on mapData of syncMessages in MessagesRepository", stackTrace, 0)
            )
        }
        return syncResponse.copy(data = null).toSalesIQResult()
    }

    /**
     * Fetches transcript messages since a time with the visitor id as client token and stores
     * them, then records lastModifiedTimeMicro for the chat. A missing visitor id or a failed
     * request returns without writing. When the server reports more data, only the modification
     * time is recorded and the page is not stored.
     */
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

        if (!transcriptResponse.isSuccess) {
            return
        }
        if (transcriptResponse.moreDataAvailable) {
            conversationsLocalDataSource.updateMessageLastModifiedTime(chatId, lastModifiedTimeMicro)
            return
        }

        val messages =
            transcriptResponse.data?.let { messageData ->
                val chat = conversationsLocalDataSource.getChat(chatId)
                // The page is mapped with the chat as stored locally, which may be null, and with
                // the visitor's WMS id.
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
        conversationsLocalDataSource.updateMessageLastModifiedTime(chatId, lastModifiedTimeMicro)
    }

    fun updateDataTransferProgress(
        chatId: String,
        messageId: String,
        progress: Int?,
    ) {
        // Launched on applicationScope, so the caller returns before the row is read or written.
        applicationScope.launch {
            val message = localDataSource.getMessage(chatId, messageId)
            // A message without an action keeps no progress, so it is not written back: the copy read
            // here would put back the status it had then (e.g. Uploading over WaitingForWms).
            message?.takeIf { it.action != null }?.let {
                // Updates the existing progress data or starts a new one; callers pass 0 when a
                // send starts and null after a send succeeds or is cancelled.
                val progressData =
                    it.action?.progressData?.copy(progress = progress)
                        ?: Message.ProgressData(progress = progress)
                val updatedMessage = it.copy(action = it.action?.copy(progressData = progressData))
                // Written through addMessages with shouldSync null, so the non-sync flag stays as
                // mapped and the stored client time is carried over.
                addMessages(
                    listOf(updatedMessage),
                    null,
                )
            }
        }
    }

    /**
     * Takes the first stored Feedback message for the message's acknowledgement key and chat,
     * copies the given attachment onto it and stores it. With no stored one, or one that does not
     * map, the given message is stored as it is.
     */
    suspend fun updateFeedbackMessage(message: Message): ApiResult<*> {
        // The outer firstOrNull takes the first list the flow emits, the inner one that list's
        // first entity.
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
        // Inserted with true as the second argument; a missing visitor WMS id is passed as an
        // empty string.
        return localDataSource.insertMessage(
            MessageToEntityMapper.toEntity(
                updatedMessage,
                ApiClientProvider.gson,
                commonPreferencesLocalDataSource.getVisitorWmsId() ?: "",
            ),
            true,
        )
    }

    /**
     * Replaces oldName with newName in the display names of messages stored for the visitor's WMS
     * id; without that id a failure is returned and nothing changes.
     */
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

    /**
     * Returns null when the response has no message id, true when the stored row is a non-sync one
     * (its server time is then added to the chat's sync time list), and false otherwise, a failed
     * lookup included.
     */
    suspend fun validateAndUpdateAsNonSyncTimeIfNeeded(
        response: MessageResponse,
        chatId: String,
    ): Boolean? {
        val messageId = response.messageId ?: return null
        val isNonSync = localDataSource.isNonSyncMessage(chatId, messageId).data == true
        if (isNonSync) {
            conversationsLocalDataSource.updateSyncTimeList(
                chatId,
                response.serverTime,
            )
        }
        return isNonSync
    }

    /**
     * Stores a form question as a message of the chat at the current time; without a visitor WMS
     * id nothing is stored. Exceptions are logged and returned in the Result rather than thrown.
     */
    suspend fun addMessage(
        chat: SalesIQChat,
        message: Form.Message,
        forceAdd: Boolean,
    ) = runCatching<Unit> {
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
    }

    /**
     * Writes each message over its stored row with updateMessage(…, true), one at a time. Returns
     * success whatever the writes return.
     */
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
            // Carry over the client time of the stored copy of the message, if it has a valid one
            localDataSource.getMessageById(updatedMessageEntity.messageId, updatedMessageEntity.chatId).data?.let {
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

            // shouldSync true stores isNonSyncTime false and the reverse; null leaves the mapped
            // value.
            shouldSync?.let {
                updatedMessageEntity =
                    updatedMessageEntity.copy(isNonSyncTime = !shouldSync)
            }

            localDataSource.updateMessage(updatedMessageEntity, true)
        }
        return ApiResult(Unit)
    }

    /**
     * Deletes expired, unrated Feedback cards of the conversation. An expired flag with
     * ShowFeedbackAfterSkip on (default true) deletes nothing and returns an error.
     */
    override suspend fun deleteFeedbackCardsIfExpired(
        conversationId: String,
        feedbackExpired: Boolean,
    ): ApiResult<Unit> {
        if (feedbackExpired && commonPreferencesLocalDataSource.getBoolean(
                m6_2.e(PreferenceKey.ShowFeedbackAfterSkip),
                true
            ).data == true
        ) {
            val result = ApiResult<Unit>(ResultError("ShowFeedbackAfterSkip is enabled"))
            LiveChatUtil.log(null as Throwable?)
            return result
        }
        // Only the first emitted list is used; with no stored Feedback messages success is
        // returned.
        val messages =
            localDataSource.observeMessages(null, conversationId, Message.Type.Feedback)
                .data?.firstOrNull()
                ?.convertToViewMessages(application, ApiClientProvider.gson, isFeedbackCardExpired)
                ?: return ApiResult(Unit)
        // Messages with a rating are kept out; for each unrated one the expiry check decides, and
        // an expired one deletes every Feedback message of its chat, rated ones included.
        messages.filter { message ->
            message.attachment?.rating?.run { false } ?: true
        }.forEach { message ->
            if (isFeedbackCardExpired(feedbackExpired, message.chatId)) {
                localDataSource.deleteMessages(conversationId = message.chatId, Message.Type.Feedback)
            }
        }
        return ApiResult(Unit)
    }

    /**
     * Builds a new MessageEntity from the arguments and the visitor's stored identity and inserts
     * it with true as the second argument. The message id also serves as the time and, when
     * numeric, as the created time; otherwise the current time is used. The status is stored by
     * its enum ordinal, so reordering Message.Status changes what stored rows mean.
     */
    override suspend fun insertMessage(
        acknowledgementKey: String?,
        chatId: String?,
        conversationId: String?,
        messageId: String?,
        text: String?,
        type: Message.Type,
        status: Message.Status,
        attachment: Message.Attachment?,
        extras: Message.Extras?,
        replyTo: Message.RespondedMessage?,
        mcqData: MessageEntity?,
        meta: Message.Meta?,
    ) {
        with(localDataSource) {
            // The text is wrapped as JSON, so "hi" is stored as {"text":"hi"}; a null text leaves
            // both text fields null.
            val displayText = text?.let { JsonObject().apply { addProperty("text", it) }.toString() }
            insertMessage(
                MessageEntity(
                    chatId = chatId,
                    zuid = commonPreferencesLocalDataSource.getVisitorWmsId(),
                    acknowledgementKey = acknowledgementKey,
                    conversationId = conversationId,
                    id = messageId,
                    type = type.stringValue,
                    status = status.ordinal,
                    time = messageId,
                    messageUid = "",
                    text = displayText,
                    displayText = displayText?.toDisplayText(),
                    attachmentsJson = text?.extractEntityValuePairs()
                        ?.let { mapEntityValuePairList -> ApiClientProvider.gson.toJson(mapEntityValuePairList) },
                    visitor = commonPreferencesLocalDataSource.getVisitorId(),
                    senderInfo = ApiClientProvider.gson.toJson(
                        SenderDetails(
                            commonPreferencesLocalDataSource.getVisitorName(),
                            commonPreferencesLocalDataSource.getVisitorName().isGuestName(),
                        )
                    ),
                    attachment = attachment?.let { ApiClientProvider.gson.toJson(it) },
                    meta = meta?.let { ApiClientProvider.gson.toJson(it) },
                    respondedMessage = replyTo?.let { ApiClientProvider.gson.toJson(it) },
                    isError = true,
                    extras = extras?.let { ApiClientProvider.gson.toJson(it) },
                    timeInfo = MessageEntity.Time(
                        createdTime = messageId?.toLongOrNull() ?: TimeProvider.currentTime(),
                        formattedCreatedTime = (messageId?.toLongOrNull() ?: TimeProvider.currentTime()).toFormattedTime(),
                    ),
                    mcqData = ApiClientProvider.gson.toJson(mcqData?.toMessage(ApiClientProvider.gson)),
                ), true
            )
        }
    }

    /**
     * Marks the message Failure at once; the progress clear that follows is written later on the
     * application scope.
     */
    override suspend fun cancelAndUpdateStatus(
        chatId: String,
        messageId: String,
    ) {
        localDataSource.updateStatus(
            conversationId = chatId,
            id = messageId,
            status = Message.Status.Failure,
        )
        updateDataTransferProgress(chatId, messageId, null)
    }

    /**
     * Missing messages do nothing; exceptions are logged and returned in the Result instead of
     * thrown.
     */
    override suspend fun cancelMessagesTransfer(chatId: String, messageId: String): Result<Unit?> = runCatching {
        localDataSource.getMessage(null, chatId, null, id = messageId).data
            ?.convertToViewMessage(
                application = application,
                gson = ApiClientProvider.gson,
                isFeedbackCardExpired = isFeedbackCardExpired,
            )?.let { message ->
                // A message with chained messages cancels the whole chain, otherwise only itself
                if (P6.A(message.extras?.chainedMessageIds)) {
                    // Reached when P6.A returns true for the chained ids. All members are marked
                    // Failure in one updateStatuses call under the first member's chat id, then
                    // each is cancelled with this method's chatId; an empty lookup skips both.
                    localDataSource
                        .getMessagesByIds(message.extras?.chainedMessageIds!!)
                        .ifEmpty { null }
                        ?.convertToViewMessages(
                            application = application,
                            gson = ApiClientProvider.gson,
                            isFeedbackCardExpired = isFeedbackCardExpired,
                        )?.run {
                            firstOrNull()?.chatId?.let { chatId ->
                                localDataSource.updateStatuses(
                                    conversationId = chatId,
                                    ids = map { it.id },
                                    status = Message.Status.Failure,
                                )
                            }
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

    suspend fun deleteMessageFromRemote(
        chatId: String,
        messageId: String
    ): ApiResult<Nothing?> {
        // Without the visitor's screen name an error is returned and no remote call is made.
        val screenName = preferences.getScreenName()
        // An empty screen name takes this branch too, giving "…(DELETE): screenName."
        val response = if (screenName.isNullOrEmpty()) {
            SalesIQResponse.failure(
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

    /**
     * Deletes a message's local file and row. With validateChainedMessages on a chained message,
     * every chained message's file and row go too. If the chat then has no stored messages, the
     * conversation is deleted. Returns the result of deleting the given row.
     */
    suspend fun deleteMessage(
        chatId: String,
        messageId: String,
        validateChainedMessages: Boolean
    ): ApiResult<Nothing?> {
        val messageEntity = localDataSource
            .getMessageById(messageId = messageId, chatId = chatId)
            .data
        var message: Message?
        if (messageEntity != null) {
            message = MessageMapper.toMessage(
                messageEntity = messageEntity,
                application = application,
                messageCache = ApiClientProvider.gson,
                isFeedbackCardExpired = isFeedbackCardExpired
            )
            message?.let { base ->
                if (validateChainedMessages && base.isChainedMessage()) {
                    val chainedMessages = MessageMapper.toMessages(
                        messageEntities = localDataSource.getMessagesByIds(base.extras?.chainedMessageIds!!),
                        application = application,
                        messageCache = ApiClientProvider.gson,
                        isFeedbackCardExpired = isFeedbackCardExpired
                    )
                    // The results of the file deletions are not checked.
                    chainedMessages.mapNotNull { it.extras?.localFilePath }.forEach {
                        File(it).delete()
                    }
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

        // Runs whether or not the row was found, and after any chain deletion.
        val result = localDataSource.deleteMessageEntity(chatId, messageId)

        // Only the first emitted list is checked; an empty list deletes the conversation, a null
        // or failed read does not.
        localDataSource.getMessagesFlowFromChat(chatId = chatId).data?.let {
            val allMessages = it.first()
            if (allMessages?.isEmpty() == true)
                conversationsLocalDataSource.delete(chatId)
        }

        return result
    }


    /**
     * Deletes the local files of the chat's video, audio, file and image messages, except
     * messageId, whose stored size is positive, then deletes the chat's messages, passing the ids
     * whose file could not be deleted to deleteMessagesFromChat.
     */
    suspend fun deleteMessages(chatId: String, messageId: String): ApiResult<Nothing?> {
        val failedFileDeletions = mutableListOf<String>()

        MessageMapper.toMessages(
            messageEntities = localDataSource.getMessagesByTypes(
                chatId = chatId,
                types = listOf(Message.Type.Video, Message.Type.Audio, Message.Type.File, Message.Type.Image),
                ignoreMessageId = messageId
            ),
            application = application,
            messageCache = ApiClientProvider.gson,
            isFeedbackCardExpired = isFeedbackCardExpired
        ).filter {
            it.extras?.localFileSize != null && it.extras!!.localFileSize > 0
        }.forEach { message ->
            val filePath =
                message.extras?.localFilePath
            if (filePath != null) {
                val fileDeleted = File(filePath).delete()
                if (!fileDeleted) {
                    failedFileDeletions.add(message.id)
                }
            }
        }

        return localDataSource.deleteMessagesFromChat(chatId, failedFileDeletions)
    }

    /**
     * chatId wins over acknowledgeKey; isAck true picks the WithAck queries, false or null the
     * others. With both keys null an error returns without a read.
     */
    suspend fun getLastMessage(
        chatId: String?,
        acknowledgeKey: String?,
        isAck: Boolean?
    ): ApiResult<Message?> {
        val result: ApiResult<MessageEntity?> =
            when {
                chatId != null ->
                    if (isAck != true) localDataSource.getLastMessageForChat(chatId = chatId)
                    else localDataSource.getLastMessageForChatWithAck(chatId = chatId)
                acknowledgeKey != null ->
                    if(isAck == true) localDataSource.getLastMessageForAckKeyWithAck(acknowledgeKey = acknowledgeKey)
                    else localDataSource.getLastMessageForAckKey(acknowledgeKey = acknowledgeKey)
                else -> return ApiResult.error(Throwable("Both acknowledgement key and chat Id cannot be null for getLastMessage()"))
            }
        return if (result.isSuccess)
            result.withData(
                data = result.data?.let {
                    MessageMapper.toMessage(
                        messageEntity = it,
                        application = application,
                        messageCache = ApiClientProvider.gson,
                        isFeedbackCardExpired = isFeedbackCardExpired,
                    )
                }
            )
        else result as ApiResult<Message?>
    }

    /**
     * Maps the stored last messages with the expiry check; a failed read is returned unchanged.
     */
    suspend fun getLastMessagesList(): ApiResult<List<Message>?> {
        val result = localDataSource.getLastMessages()
        return when {
            result.isSuccess ->
                result.withData(
                    data = MessageMapper.toMessages(
                        messageEntities = result.data,
                        application = application,
                        messageCache = ApiClientProvider.gson,
                        isFeedbackCardExpired = isFeedbackCardExpired
                    )
                )

            else -> result as ApiResult<List<Message>?>
        }
    }

    /**
     * Builds a Sent Text message for a form question. In a triggered chat the attender's id, name
     * and bot flag are used; a blank id becomes "form_sender", a blank name falls back to the
     * form's display name and then to the introduction-name string. The timestamp serves as
     * message id and as both times.
     */
    fun createMessageFromForm(chat: SalesIQChat, timestamp: Long, formMessage: Form.Message): Message {
        var botAgentName: String? = null
        var botAgentId: String? = null
        var isBotAttender = false
        if (chat.isTriggeredChat()) {
            botAgentName = chat.getAttenderName()
            isBotAttender = chat.isBotAttender()
            botAgentId = chat.getAttenderid()
        }
        val triggeredAgentId = if (botAgentId != null && botAgentId.trim().isNotEmpty()) {
            botAgentId
        } else "form_sender"
        var triggeredAgentName = if (botAgentName != null && botAgentName.trim().isNotEmpty()) {
            botAgentName
        } else formMessage.displayName
        if (triggeredAgentName == null || triggeredAgentName.trim().isEmpty()) {
            triggeredAgentName = application.getString(R.string.livechat_messages_prechatform_introduction_name)
        }

        // The meta is converted with the conversation id, takes its input card from
        // formMeta.inputCard's JSON, and is flagged as a form message, with jsonText set when the
        // text is JSON.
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

        // getChid()!! throws for a chat without a chid.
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

    /** A sync of one page of the chat (see [syncMessages]) that is not a retry of a failed one. */
    suspend fun syncMessageTranscript(
        offset: String?, token: String?, convid: String?, lastAckCount: String?, lastReadTime: String?, fromTime: Long?,
        toTime: Long?, isFirstSync: Boolean, syncType: MessageSyncType,
    ) = syncMessages(offset, token, convid, lastAckCount, lastReadTime, fromTime, toTime, isFirstSync, syncType, false, false)

    /** Sends chained messages again, all in one request (see [sendAsSingleMessage]). */
    private suspend fun sendMessages(
        userId: String?, chatId: String, conversationId: String, messages: List<Message>, retryType: RetryType?,
    ): ApiResult<Unit> = sendAsSingleMessage(userId.orEmpty(), chatId, conversationId, messages, retryType).withData(Unit)

    /** Files a debug event with the server under the visitor's screen name; without one nothing is sent. */
    private suspend fun logDebugInfo(debugMessage: DebugMessage) {
        // A DebugError adds its stack trace on the line after the message.
        val text = if (debugMessage is DebugError) "${debugMessage.message}\n${debugMessage.stackTrace}" else debugMessage.message
        getPreferences().getScreenName()?.let { commonRemoteDataSource.logDebugInfo(it, DebugArgumentValue(text, debugMessage.code)) }
    }

    /**
     * An error result when chatId is null or the sync data cannot be read.
     */
    private suspend fun getMessageSyncData(chatId: String?): ApiResult<MessageSyncData?> =
        chatId?.let { id -> getTopAndBottomSyncCompletionData(id)?.let { ApiResult(it) } }
            ?: ApiResult(ApiError("No sync data for chat $chatId"))

    /** Whether a synced message was stored as a non-sync (gap) row; such a row's time is recorded as unsynced. */
    private suspend fun isMessageAvailable(response: MessageResponse, chatId: String?): Boolean? =
        chatId?.let { validateAndUpdateAsNonSyncTimeIfNeeded(response, it) }

    /** Fetches the messages edited or deleted since [fromTime] (one page of at most [limit]) and stores them over the old rows. */
    private suspend fun syncModifiedMessages(
        offset: String?, token: String, convid: String?, lastAckCount: String?, fromTime: Long, lastModifiedTime: Long, limit: Int,
    ) {
        val screenName = getPreferences().getScreenName() ?: return
        // Asked in the "bottom" direction from fromTime with no to time or read time; the
        // modification time is recorded only after a successful page is stored.
        val response = getMessagesRemoteDataSource().getMessages(screenName, token, limit, fromTime, null, "bottom", null)
        val data = response.data
        if (!response.isSuccess || data == null) return
        getMessagesLocalDataSource().insertMessages(
            toMessageEntities(data, application, getConversationsLocalDataSource().getChat(convid), offset, token, convid,
                lastAckCount, getPreferences().getUniqueId(), DataModule.gson)
        )
        getConversationsLocalDataSource().updateMessageLastModifiedTime(convid, lastModifiedTime)
    }

    /** Records server times from which older messages are still to be loaded. */
    private suspend fun addUnSyncedTimes(chatId: String?, serverTimes: List<Long>) =
        serverTimes.forEach { getConversationsLocalDataSource().updateSyncTimeList(chatId, it) }

    /** The conversation shows its newest stored message. */
    private suspend fun updateConversationLastMessage(acknowledgementKey: String?, chatId: String?) {
        val chat = getConversationsLocalDataSource().getChat(chatId)
            ?: getConversationsLocalDataSource().getChatFromAcknowledgementKey(acknowledgementKey) ?: return
        // The last message is set, and the conversation synced, only when one is found.
        getLastMessage(chatId, acknowledgementKey, false).data?.let {
            chat.lastMessage = it
            CursorUtility.syncConversation(chat)
        }
    }

    fun getLocalDataSource(): MessagesLocalDataSource {
        return messagesLocalDataSource
    }

    fun getMessagesRemoteDataSource(): MessagesRemoteDataSource {
        return messagesRemoteDataSource
    }

    /**
     * Returns the chat id of the conversation's first stored message whose chat id is temp_chid,
     * trigger_temp_chid or proactive_chid; null when there is none or on an error, which is
     * logged.
     */
    internal suspend fun getTempChatIdOrNull(conversationId: String): String? {
        return runCatching {
            getLocalDataSource().getMessages(conversationId).firstOrNull { it.chatId == "temp_chid" || it.chatId == "trigger_temp_chid" || it.chatId == "proactive_chid" }?.chatId
        }.onFailure { LiveChatUtil.log(it) }.getOrNull()
    }

    /**
     * bottomCompleted is always true; topCompleted is true only when the stored Top sync time is
     * -2. Null on an error, which is logged.
     */
    internal suspend fun getTopAndBottomSyncCompletionData(conversationId: String): MessageSyncData? {
        return runCatching {
            val topCompleted =
                getConversationsLocalDataSource()
                    .getSyncTime(conversationId, SyncMessagesTranscriptUseCase.MessageSyncType.Top)
                    .data == -2L

            MessageSyncData(
                bottomCompleted = true,
                topCompleted = topCompleted
            )
        }.onFailure { LiveChatUtil.log(it) }.getOrNull()
    }

    /**
     * True when at least one stored message matches the id and type; a failed count is returned
     * unchanged.
     */
    override suspend fun isMessageExists(messageId: String, type: Message.Type): ApiResult<Boolean> {
        val messagesCount = getLocalDataSource().getMessagesCount(messageId, type)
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
        // Top passes true for the position flag, any other position false.
        val messageEntity = getLocalDataSource().getMessageAtPosition(conversationId, messageId, (position == Message.Position.Top))
        return if (messageEntity.isSuccess) {
            messageEntity.withData(
                messageEntity.data?.toDomain(application, DataModule.gson, dispatcherProviderLambda = coroutineBlock)
            )
        } else {
            messageEntity as ApiResult<Message?>
        }
    }

    override suspend fun getMessage(messageId: String?, conversationId: String?, chatId: String?): ApiResult<Message?> {
        // Needs messageId or conversationId; with both null the error text ends
        // "getMessage()chatId, conversationId, wmsChatId."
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
                messageEntity.data?.toDomain(application, DataModule.gson, dispatcherProviderLambda = coroutineBlock)
            )
        } else {
            messageEntity as ApiResult<Message?>
        }
    }

    /**
     * Sends the report only when a screen name is stored; the server's answer is not used.
     */
    suspend fun reportError(request: ErrorReport) {
        if (getCommonPreferencesLocalDataSource().getScreenName() != null) {
            val response: SalesIQResponse<*> =
                commonRemoteDataSource.sendError(getCommonPreferencesLocalDataSource().getScreenName()!!, request)
        }
    }

    /**
     * No screen name: the problem is reported with code 10 and a failure returned. Read receipts
     * off: a failure without any request.
     */
    override suspend fun readMessage(conversationId: String?, messageId: String?): ApiResult<Unit> {
        val screenName = getCommonPreferencesLocalDataSource().getScreenName()
        val isReadReceiptEnabled = getCommonPreferencesLocalDataSource().isReadReceiptEnabled()
        if (screenName == null || !isReadReceiptEnabled) {
            if (screenName == null) {
                reportError(SimpleErrorReport("Screen name must not be null", 10))
                return ApiResult.failure(Throwable("Screen Name must not be Null for readMessage()"))
            } else {
                return ApiResult.failure(Throwable("Message (ID - $messageId) cannot be read as the Read receipts feature was disabled"))
            }
        }
        val response = getMessagesRemoteDataSource().readMessage(screenName, conversationId, messageId)
        // The row is marked read locally whatever the server answered.
        getLocalDataSource().updateReadStatus(null, conversationId, messageId, true)
        return response.toApiResult()
    }
}
