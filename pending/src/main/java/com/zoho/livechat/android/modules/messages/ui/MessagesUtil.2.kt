package com.zoho.livechat.android.modules.messages.ui

import android.content.ContextWrapper
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import com.zoho.livechat.android.coroutines.AppDispatchers
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.utils.ImageUtils
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.SenderInfo
import text.NameUtil
import time.DateTimeUtil
import usecases.AddMessagesUseCase
import usecases.DeleteMessagesUseCase
import usecases.FailPendingMessagesUseCase
import usecases.GetLastMessageUseCase
import usecases.GetMessageUseCase
import usecases.GetMessagesUseCase
import usecases.MessageActionUseCases
import usecases.MessageExistenceUseCase
import usecases.ReadMessageUseCase
import usecases.RemoveMessageInlineFormButtonUseCase
import usecases.ResetRedundantMessagesUseCase
import usecases.SendMessageUseCase
import usecases.SyncMessageUseCase
import usecases.SyncMessagesTranscriptUseCase
import usecases.UpdateFeedbackMessageUseCase
import usecases.UpdateMessageChatIdUseCase
import usecases.UpdateMessageExtrasUseCase
import usecases.UpdateMessageProgressUseCase
import usecases.UpdateMessageStatusUseCase
import usecases.UpdateMessageTypeUseCase
import usecases.UpdateMessageTypingStatusUseCase
import usecases.UpdateRespondedMessageUseCase

object MessagesUtil {
    var logTag: String? = null
    /**
     * Every use case below is created on first use and shares this single repository.
     */
    val messagesRepository by lazy {
        MessagesRepository.getInstance()
    }
    private val syncMessage by lazy { SyncMessageUseCase(messagesRepository) }
    private val syncMessagesTranscript by lazy { SyncMessagesTranscriptUseCase(messagesRepository) }
    private val resetRedundantMessages by lazy { ResetRedundantMessagesUseCase(messagesRepository) }
    private val addMessages by lazy { AddMessagesUseCase(messagesRepository) }
    private val updateMessageStatus by lazy { UpdateMessageStatusUseCase(messagesRepository) }
    private val updateMessageType by lazy { UpdateMessageTypeUseCase(messagesRepository) }
    private val updateMessageProgress by lazy { UpdateMessageProgressUseCase(messagesRepository) }
    private val updateMessageTypingStatus by lazy {
        UpdateMessageTypingStatusUseCase(
            messagesRepository
        )
    }
    private val updateRespondedMessage by lazy { UpdateRespondedMessageUseCase(messagesRepository) }
    private val updateMessageExtras by lazy { UpdateMessageExtrasUseCase(messagesRepository) }
    private val removeMessageInlineFormButton by lazy {
        RemoveMessageInlineFormButtonUseCase(
            messagesRepository
        )
    }
    private val deleteMessages by lazy { DeleteMessagesUseCase(messagesRepository) }
    private val sendMessage by lazy { SendMessageUseCase(messagesRepository) }
    private val updateMessageChatId by lazy { UpdateMessageChatIdUseCase(messagesRepository) }
    private val readMessage by lazy { ReadMessageUseCase(messagesRepository) }
    private val getMessage by lazy { GetMessageUseCase(messagesRepository) }
    private val getMessages by lazy { GetMessagesUseCase(messagesRepository) }
    private val getMessagesUseCase by lazy { GetMessagesUseCase(messagesRepository) }
    private val getLastMessage by lazy { GetLastMessageUseCase(messagesRepository) }
    private val failPendingMessages by lazy { FailPendingMessagesUseCase(messagesRepository) }
    private val messageExistence by lazy { MessageExistenceUseCase(messagesRepository) }
    private val updateFeedbackMessage by lazy { UpdateFeedbackMessageUseCase(messagesRepository) }
    private val messageActionUseCases by lazy {
        MessageActionUseCases(messagesRepository)
    }

    /**
     * Returns immediately; the caller is not told when the read finishes or whether it failed.
     */
    fun readLastMessageInServerIfPossible(conversationId: String?) {
        AppDispatchers.ioTask.launch {
            readMessage.readLastMessageInServerIfPossible(conversationId)
        }
    }

    /**
     * Waits for the first emission of the messages flow; a result with no data yields an empty
     * list.
     */
    suspend fun getMessages(conversationId: String?): List<Message> {
        return getMessages.invoke(null, conversationId).data?.first() ?: emptyList()
    }

    /**
     * Blocks the calling thread until the IO-dispatched query finishes.
     */
    fun getQuestion(conversationId: String) = runBlocking(Dispatchers.IO) {
        getMessagesUseCase.getLatestSystemQuestionForConversation(conversationId)
    }

    fun sendScreenshot(isVisitorScreenshotShared: Boolean) {
        AppDispatchers.ioTask.launch {
            sendMessage.sendScreenshot(isVisitorScreenshotShared)
        }
    }

    fun syncFeedbackMessage(message: Message) {
        AppDispatchers.ioTask.launch {
            messageExistence.syncFeedbackMessage(message)
        }
    }

    fun syncMessageAsync(message: Message, sortRequired: Boolean) {
        AppDispatchers.ioTask.launch {
            syncMessage.syncMessage(message, sortRequired)
        }
    }

    /**
     * Blocks the calling thread until the sync finishes and always requests sorting, unlike
     * syncMessageAsync.
     */
    fun syncMessage(message: Message?) {
        runBlocking(Dispatchers.IO) {
            syncMessage.syncMessage(message, true)
        }
    }

    /**
     * The use case is first chosen by clearTillTimestamp, then applied to the messages.
     */
    fun syncMessagesAsync(messages: ArrayList<Message>?, clearTillTimestamp: Long?) {
        AppDispatchers.ioTask.launch {
            messageActionUseCases.findActionUseCase.invoke(clearTillTimestamp)(messages)
        }
    }

    fun syncMessageTranscript(
        fromChatId: String?,
        targetChatId: String?,
        chatId: String,
        accessToken: String?,
        addMessages: Boolean = true
    ) {
        AppDispatchers.ioTask.launch {
            // Both unnamed arguments are always null from this entry point.
            syncMessagesTranscript(
                fromChatId,
                targetChatId,
                chatId,
                accessToken,
                null,
                null,
                addMessages
            )
        }
    }

    fun resetRedundantData() {
        AppDispatchers.ioTask.launch {
            resetRedundantMessages.resetRedundantData()
        }
    }

    fun delete(chatId: String, type: Message.Type) {
        AppDispatchers.ioTask.launch {
            deleteMessages.delete(chatId, type)
        }
    }

    fun deleteAll(chatId: String, visitorId: String?) {
        AppDispatchers.ioTask.launch {
            deleteMessages.deleteAll(chatId, visitorId)
        }
    }

    fun updateMessageType(
        chatId: String,
        messageId: String,
        type: Message.Type
    ) {
        AppDispatchers.ioTask.launch {
            updateMessageType.updateMessageType(
                chatId,
                messageId,
                type
            )
        }
    }

    fun updateRespondedMessage(
        chatId: String,
        messageId: String,
        respondedMessage: Message.RespondedMessage?
    ) {
        AppDispatchers.ioTask.launch {
            updateRespondedMessage.updateRespondedMessage(chatId, messageId, respondedMessage)
        }
    }

    fun updateChatId(fromChatId: String?, chatId: String) {
        AppDispatchers.ioTask.launch {
            updateMessageChatId.updateChatId(fromChatId, chatId)
        }
    }

    fun updateMessageExtras(
        chatId: String,
        messageId: String,
        extras: Message.Extras?
    ) {
        AppDispatchers.ioTask.launch {
            updateMessageExtras.updateMessageExtras(
                chatId,
                messageId,
                extras
            )
        }
    }

    fun removeInlineFormButton(chatId: String) {
        AppDispatchers.ioTask.launch {
            removeMessageInlineFormButton.removeInlineFormButton(chatId)
        }
    }

    /**
     * Returns null only when the file cannot be found on disk. Example: a 125000 ms clip gives
     * minutes 2 and seconds 5, so durationStr is "02:05" and duration is 125000. A non-audio,
     * non-video type keeps duration 0 and durationStr null without setting
     * failedToExtractDuration.
     */
    fun buildFileExtras(localFileName: String): Message.Extras? {
        val file = ImageUtils.getFileFromDisk(localFileName)
        val localPath = file?.absolutePath
        // Computed before the null check, so -1 never reaches the result; a found file always
        // reports its real length.
        val size = file?.length() ?: -1L
        if (file == null) return null

        var duration = 0L
        var durationString: String? = null
        var failedToExtractDuration = false
        // With no application context, nothing is extracted and failedToExtractDuration stays
        // false, the same as for a non-media file.
        MobilistenInitProvider.getApplication()?.let { context ->
            try {
                val retriever = MediaMetadataRetriever()
                val extension = MimeTypeMap.getFileExtensionFromUrl(file.name)
                val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                if ((type != null && type.startsWith("video")) ||
                    (type != null && type.startsWith("audio"))
                ) {
                    retriever.setDataSource(context, Uri.fromFile(file))
                    val extractedDuration =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            ?.toLongOrNull() ?: -1
                    if (extractedDuration != -1L) {
                        // Minutes are not capped at 59, so a clip of 100 minutes or more gives
                        // three or more minute digits.
                        val minutes = extractedDuration / 1000 / 60
                        val seconds = (extractedDuration / 1000) % 60
                        // Formatted as mm:ss
                        durationString = (if (minutes < 10) "0" else "") + minutes + ":" +
                                (if (seconds < 10) "0" else "") + seconds
                        duration = extractedDuration
                    }
                }
            } catch (ex: Throwable) {
                failedToExtractDuration = true
                LiveChatUtil.log(ex)
            }
        }
        return Message.Extras(
            localPath = localPath,
            fileName = localFileName,
            fileSize = size,
            duration = duration,
            durationStr = durationString,
            failedToExtractDuration = failedToExtractDuration
        )
    }

    fun updateMessageStatus(
        conversationId: String,
        messageType: Message.Type,
        status: Message.Status
    ) {
        AppDispatchers.ioTask.launch {
            updateMessageStatus.updateMessageStatus(conversationId, messageType, status)
        }
    }

    fun updateMessageStatus(
        chatId: String,
        messageId: String,
        status: Message.Status
    ) {
        AppDispatchers.ioTask.launch {
            updateMessageStatus.updateMessageStatus(chatId, messageId, status)
        }
    }

    /**
     * Runs synchronously on the caller's thread; a repository failure is logged and then rethrown
     * to the caller.
     */
    fun updateFeedbackMessage(
        chatId: String,
        messageId: String,
        feedbackRate: Int?
    ) {
        val repository = updateMessageProgress.messagesRepository
        runCatching {
            repository.updateMessageProgress(
                chatId,
                messageId,
                feedbackRate
            )
        }.onFailure { ex ->
            LiveChatUtil.log(ex)
        }.getOrThrow()
    }

    fun failUnsentMessages(chatId: String) {
        AppDispatchers.ioTask.launch {
            failPendingMessages.failUnsentMessages(chatId)
        }
    }

    fun showEndInfoAndFeedbackMessage(
        activity: ContextWrapper?,
        chat: SalesIQChat?,
        triggerTime: Long,
        timeOut: Long,
        feedbackRate: Int?
    ) {
        // Captured on the calling thread before launching, because inside the coroutine the stack
        // would show only the dispatcher thread.
        val fcause = Log.getStackTraceString(Throwable())
        AppDispatchers.ioTask.launch {
            messageExistence.switchFeedbackMessagePlaceHolderToFeedbackMessage(
                fcause,
                chat,
                activity,
                timeOut,
                triggerTime,
                feedbackRate
            )
        }
    }

    /**
     * Blocks the calling thread and, having no dispatcher, also runs the lookup on it.
     */
    fun getLastOperatorMessage(chatId: String) = runBlocking {
        getLastMessage.getLastOperatorMessage(chatId)
    }

    /**
     * Returns null when chat is null. The one time value fills the string field and both timestamp
     * fields, so they always agree.
     */
    fun createMessage(
        chat: SalesIQChat?,
        acknowledgementKey: String?,
        customTimestamp: Long? = null,
        senderId: String? = null,
        visitorName: String? = null,
        text: String? = null,
        messageType: Message.Type = Message.Type.Text,
        messageStatus: Message.Status = Message.Status.Sending,
        feedbackRate: Int? = null
    ): Message? {
        val time = customTimestamp ?: DateTimeUtil.getCurrentTimeInMicro()
        // Both fallbacks are resolved even when chat is null and nothing is built.
        val messageSenderId = senderId ?: LiveChatUtil.getAnnonID()
        return chat?.run {
            // The display name falls back to the stored visitor name, while the raw visitorName
            // argument is passed unchanged.
            val senderDisplayName = visitorName ?: LiveChatUtil.getVisitorName()
            Message(
                convID,
                visitorid,
                chid,
                messageType,
                messageStatus,
                time.toString(),
                "",
                feedbackRate,
                acknowledgementKey,
                text,
                time,
                time,
                messageSenderId,
                visitorName,
                senderDisplayName?.let { SenderInfo(it, NameUtil.format(it)) },
                rchatid = rchatid,
                isBotSender = LiveChatUtil.isBotSender(messageSenderId)
            )
        }
    }

    /**
     * Blocks the calling thread until the lookup returns.
     */
    fun getTempChatIdOrNull(acknowledgementKey: String): String? {
        return runBlocking {
            messageActionUseCases.getTempChatIdOrNull(acknowledgementKey)
        }
    }
}
