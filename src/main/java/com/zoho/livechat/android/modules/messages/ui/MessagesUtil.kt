/*
 * Sends screenshots into a chat, posts the end-of-chat feedback message, and gives one singleton
 * entry point to the message store. A captured image is written to disk, and its pixel size is
 * read from the file's bounds alone. It then becomes an image attachment whose send coroutine is
 * stored in AppFlags.messageJobs under "chatId_timestamp"; files of 51,200,000 bytes or more raise
 * a dialog on the main thread instead. MessagesUtil builds each use case lazily on first use and
 * mostly hands work to AppDispatchers.ioTask, while a few calls block with runBlocking until they
 * have a result. The feedback path runs under a shared mutex and reads and writes through those
 * same use cases.
 */
package com.zoho.livechat.android.modules.messages.ui

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import appmanager.ApplicationSupplier
import com.google.android.gms.internal.mlkit_vision_barcode.z7_2
import com.zoho.livechat.android.R
import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.coroutines.AppDispatchers
import com.zoho.livechat.android.coroutines.CoroutineMutexes
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.ui.dialogs.CommonDialogs
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.core.ui.helpers.PreferenceHelper
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.livechat.android.utils.AppFlags
import com.zoho.livechat.android.utils.ImageUtils
import com.zoho.livechat.android.utils.LiveChatUtil
import preferences.AppPreferences2
import time.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import attender.AttenderInfo
import text.hasFormatting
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
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase
import usecases.UpdateFeedbackMessageUseCase
import usecases.UpdateMessageChatIdUseCase
import usecases.UpdateMessageExtrasUseCase
import usecases.UpdateMessageProgressUseCase
import usecases.UpdateMessageStatusUseCase
import usecases.UpdateMessageTypeUseCase
import usecases.UpdateMessageTypingStatusUseCase
import usecases.UpdateRespondedMessageUseCase
import java.io.File

/**
 * Saves the image held in z7_2.b under its own name, then clears z7_2.a and z7_2.b. It then either
 * shares the image in the chat whose id is in logTag and starts ChatActivity, or sends it in the
 * background without opening anything. The name is read from z7_2.b before b is set to null, so
 * the clearing must stay after the save.
 */
internal suspend fun sendScreenshot(openChatWindow: Boolean) {
    var fileName: String =  z7_2.b.name
    val fiExisting = ImageUtils.putImageInSdcard(z7_2.b,fileName)
    z7_2.a = false
    z7_2.b = null
    // The part after the first underscore becomes the client timestamp; a name like
    // "shot_1700000000000" gives 1700000000000, and the name below becomes
    // "screenshot_1700000000000.jpg".
    val timeStamp = fileName.split("_")[1].toLongOrNull()
    val chat = LiveChatUtil.getChat(MessagesUtil.logTag)
    var isOpenChat = openChatWindow
    // A call that did not ask to open the chat is still treated as one when ChatActivity is in
    // front but shows a chat other than logTag, so ChatActivity is started for logTag.
    if (!openChatWindow && ApplicationSupplier.currentActivity is ChatActivity && AppPreferences2.getCurrentChatState().chatId != MessagesUtil.logTag) {
        isOpenChat = true
    }

    fileName = "screenshot_$timeStamp.jpg"
    if (isOpenChat) {
        // A null result from putImageInSdcard skips sharing inside this block when a chat
        // exists.
        chat?.let { chatobj ->
            val screenshotFile = fiExisting ?: return@let
            AppDispatchers.Immediate.launch {
                shareImage(timeStamp, screenshotFile, chatobj, fileName)
            }
        }
        val appContext = MobilistenInitProvider.getApplication()
        appContext?.let { context ->
            val intent = Intent(context, ChatActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from the
            // application context rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("chid", MessagesUtil.logTag)
            context.startActivity(intent)
        }
    } else {
        // On this path the send runs on the IO dispatcher, and sendScreenshotToChat returns early
        // when the save above produced no file.
        AppDispatchers.IO.launch {
            sendScreenshotToChat(fileName, fiExisting, timeStamp)
        }
    }
}

/**
 * Builds an image attachment for the chat with id logTag and launches its send. Unlike shareImage,
 * it needs only the chat id and visitor id, not rchatid. When the file name gave no timestamp, it
 * uses the current time instead.
 */
private suspend fun CoroutineScope.sendScreenshotToChat(fileName: String, fiExisting: File?, timeStamp: Long?) {
    if (fiExisting == null) return
    // Dimensions are read only for files under the 51,200,000-byte limit; files at or over it are
    // rejected below without being decoded.
    val dimension = if (fiExisting.length() < 51200000L && ("image/jpg".startsWith("image"))) {
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight, so no pixel memory is allocated, even for a large screenshot.
        options.inJustDecodeBounds = true
        options.inInputShareable = false
        options.inPurgeable = true
        options.inPreferredConfig = Bitmap.Config.ALPHA_8
        options.inDither = true
        BitmapFactory.decodeFile(fiExisting.absolutePath, options)
        val jsonvalue = ImageUtils.getDimensions(options.outWidth, options.outHeight)
        jsonvalue
    } else {
        null
    }
    val chat = LiveChatUtil.getChat(MessagesUtil.logTag)
    chat?.let { chatObj ->
        val convID: String? = chatObj.convID
        // ts is both the client message id and half of the job key; a timestamp of 1700000000000
        // gives "1700000000000".
        val ts = if (timeStamp == null) "" + TimeUtils.now() else timeStamp.toString()
        val senderid = chatObj.visitorid
        val chid = chatObj.chid
        val attachmentObject = fiExisting
        // Both ids are needed to send.
        if (chid != null && senderid != null) {
            val attachment: Message.Attachment = Message.Attachment(fileName = fileName, type = "image/jpg", size = fiExisting.length(), url = fiExisting.absolutePath, dimensions = dimension)
            // At or above the limit nothing is sent. The dialog is shown on Main because it
            // touches views, and only when an activity is in front.
            if (fiExisting.length() >= 51200000L) {
                withContext(Dispatchers.Main) {
                    val context = ApplicationSupplier.currentActivity
                    if (context != null)
                        CommonDialogs.showDialog(context, message = context.getString(R.string.mobilisten_file_upload_size_limit_exceeded), btnText1 = context.getString(R.string.mobilisten_common_okay))
                }
            } else {

                // The send runs in its own coroutine on the Immediate dispatcher, and the returned
                // Job is recorded in the map only after the launch.
                val job = AppDispatchers.Immediate.launch {
                    sendMessageJob(
                        acknowledgementKey = convID,
                        chatId = chid!!,
                        visitorId = senderid!!,
                        clientMessageId = ts,
                        message = null,
                        messageType = Message.Type.Image,
                        attachment = attachment,
                        extras = MessagesUtil.buildFileExtras(attachmentObject.name),
                        file = attachmentObject
                    )
                }
                // The job is keyed as "chid_ts", e.g. "c1_1700000000000".
                AppFlags.messageJobs.put(chid+"_"+ts, job)
            }
        }
    }
}

/**
 * Sends the file as an image attachment in the given chat and uses messageTime, or the current
 * time, as the client message id. It returns without sending when chid, visitorid or rchatid is
 * missing, after it has already read the dimensions.
 */
internal suspend fun CoroutineScope.shareImage(
    messageTime: Long?,
    file: File,
    salesIQChat: SalesIQChat,
    fileName: String
) {
    val currentTimeStamp = messageTime ?: TimeUtils.now()

    val dimension =
        if (file.length() < 51200000L && ("image/jpg".startsWith(
                "image"
            ))
        ) {
            // Decode only the bounds to read the image dimensions
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            options.inInputShareable = false
            options.inPurgeable = true
            options.inPreferredConfig = Bitmap.Config.ALPHA_8
            options.inDither = true
            BitmapFactory.decodeFile(file.absolutePath, options)
            ImageUtils.getDimensions(options.outWidth, options.outHeight)
        } else {
            null
        }

    // All three ids must be present; if any is missing, the function returns with no dialog and no
    // job.
    if (salesIQChat.chid == null || salesIQChat.visitorid == null || salesIQChat.rchatid == null) {
        return
    }

    val attachment: Message.Attachment = Message.Attachment(fileName = fileName, type = "image/jpg", size = file.length(), url = file.absolutePath, dimensions = dimension)
    // buildFileExtras finds the file by name on disk. For a .jpg it gives path, name and size with
    // a duration of zero, because only video and audio types get a duration.
    val extras = MessagesUtil.buildFileExtras(file.name)
    // Files at or above the upload size limit are not sent
    if (file.length() >= 51200000L) {
        // At or above the limit the file is not sent, and the dialog appears only if an activity
        // is in front.
        withContext(Dispatchers.Main) {
            val context = ApplicationSupplier.currentActivity
            if (context != null)
                CommonDialogs.showDialog(context, message = context.getString(R.string.mobilisten_file_upload_size_limit_exceeded), btnText1 = context.getString(R.string.mobilisten_common_okay))
        }
    } else {

        // The job is keyed as on the background path: chat "c1" at 1700000000000 stores it as
        // "c1_1700000000000".
        val job = AppDispatchers.Immediate.launch {
            sendMessageJob(
                acknowledgementKey = salesIQChat.convID,
                chatId = salesIQChat.chid!!,
                visitorId = salesIQChat.visitorid!!,
                clientMessageId = currentTimeStamp.toString(),
                message = null,
                messageType = Message.Type.Image,
                attachment = attachment,
                extras = extras,
                file = file
            )
        }
        AppFlags.messageJobs.put("${salesIQChat.chid}_${currentTimeStamp.toString()}", job)
    }
}

/**
 * Waits messageDelay seconds while holding CoroutineMutexes.mutex, so overlapping calls run one
 * after another. For example, messageDelay 3 waits 3000 ms, and a second caller starts its own
 * wait only after the first has finished. If the chat has no feedback message yet, it may then add
 * one and broadcast a refresh for the chat.
 */
internal suspend fun showEndInfoAndFeedbackMessage(messageDelay: Long, context: Context?, chat: SalesIQChat?, existingStatus: Int?, stackTrace: String, messageTime: Long) {
    CoroutineMutexes.mutex.withLock {
        // The delay sits inside the lock, so the lock is held for the whole wait and for the work
        // that follows.
        delay(messageDelay * 1000)
        if (context != null && chat != null) {
            val feedbackMessageResult = MessagesUtil.messageExistenceUseCase.repository.isMessageExists(chat.chid,
                Message.Type.Feedback)
            // Only an explicit false goes on; a null data value skips both the feedback message
            // and the refresh broadcast.
            if (feedbackMessageResult.data == false) {
                // Feedback is added only when feedback or rating can be shown, existingStatus is 1
                // or 2, and the chat's status is 4.
                if ((LiveChatUtil.canShowFeedback() || LiveChatUtil.canShowRating()) && (existingStatus == 2 || existingStatus == 1) && chat.status == 4) {
                    // When the ShowFeedbackAfterSkip preference is true, the expiry check is
                    // bypassed; a missing or false value leaves the decision to
                    // isFeedbackCardExpired.
                    val skipOverriding = PreferenceHelper.getPreferences()[PreferenceKey.ShowFeedbackAfterSkip].data as Boolean?
                    if (skipOverriding == true || !MessagesUtil.getMessagesRepository().isFeedbackCardExpired(true, chat.chid)) {
                        LiveChatUtil.log("showFeedbackDialog MessagesUtil: $stackTrace")
                        val lastMessage = MessagesUtil.getLastMessageUseCase.repository.getLastMessage(chat.chid, chat.convID, true).data


                        val senderId: String?
                        val senderName: String?

                        if (lastMessage != null) {
                            senderId = lastMessage.sender
                            senderName = lastMessage.senderName
                        } else {
                            senderId = chat.attenderid
                            senderName = chat.attenderName
                        }

                        // messageTime is passed as the custom timestamp, so it becomes both the
                        // client message id and the message times. The status is Sent rather than
                        // the default Sending.
                        val feedbackMessage = MessagesUtil.createMessage(chat, null, messageTime, senderId, if (senderName.isNullOrEmpty()) chat.attenderName else senderName, null, Message.Type.Feedback, Message.Status.Sent)
                        feedbackMessage?.let {
                            // The save is launched asynchronously with sorting on, so it may not
                            // have finished when the UI update below is posted.
                            MessagesUtil.syncMessageAsync(it, sortRequired = true)
                        }

                        val currActivity = ApplicationSupplier.currentActivity
                        // An update is posted to the UI only when ChatActivity is in front on this
                        // same chat and the application manager exists.
                        if( currActivity!= null  && AppPreferences2.getCurrentChatState().chatId == chat.chid  && ((currActivity is ChatActivity) && ZohoLiveChat.getApplicationManager()!=null)){
                            // do changes for update chat UI
                            val handler = ApplicationSupplier.getHandler()
                            handler?.post(ChatUpdateRunnable(chat))
                        }
                    }
                }
                // This refresh broadcast goes out whenever no feedback message existed, even if
                // none was added above.
                val appContext = MobilistenInitProvider.getApplication()
                appContext?.let { ctx ->
                    val refreshIntent = Intent("receivelivechat").apply {
                        putExtra("message", "refreshchat")
                        putExtra("chid", chat.chid)
                    }
                    LocalBroadcastManager.getInstance(ctx).sendBroadcast(refreshIntent)
                }
            }
        }
    }
}

/**
 * Most calls here launch on AppDispatchers.ioTask and return at once, before the work has run.
 * getQuestion, syncMessage, getLastOperatorMessage and getTempChatIdOrNull instead block the
 * caller with runBlocking.
 */
object MessagesUtil {
    /**
     * Used by the screenshot functions as the chat id to look up, and as the chid extra when
     * ChatActivity is started.
     */
    var logTag: String? = null
    /**
     * The JvmName rename keeps this property's getter from clashing on the JVM with
     * getMessagesRepository() below, which has the same signature.
     */
    @get:JvmName("messagesRepositoryProperty")
    val messagesRepository by lazy {
        MessagesRepositoryProvider() as MessagesRepository
    }
    // Each use case is built by its provider (the module's wiring) on first use; the *Lazy handles serve the blocks.
    val syncMessageLazy = lazy(SyncMessageInitializer)
    val syncMessagesTranscriptLazy = lazy(SyncMessagesTranscriptInitializer)
    val resetRedundantMessagesLazy = lazy(ResetRedundantDelegateProvider)
    val addMessagesLazy = lazy { AddMessagesUseCaseProvider() as AddMessagesUseCase }
    val updateMessageStatusLazy = lazy { UpdateMessageStatusUseCase(messagesRepository) }
    val updateMessageTypeLazy = lazy { UpdateMessageTypeUseCase(messagesRepository) }
    val updateMessageProgressLazy = lazy(UpdateMessageProgressInitializer)
    val updateMessageTypingStatusLazy = lazy { UpdateMessageTypingStatusUseCase(messagesRepository) }
    val updateRespondedMessageLazy = lazy { UpdateRespondedMessageUseCase(messagesRepository) }
    val updateMessageExtrasLazy = lazy(UpdateMessageExtrasInitializer)
    val removeMessageInlineFormButtonLazy = lazy(RemoveFormButtonDelegateProvider)
    val deleteMessagesLazy = lazy { DeleteMessagesUseCaseProvider() as DeleteMessagesUseCase }
    val sendMessageLazy = lazy(SendMessageDelegateProvider)
    val updateMessageChatIdLazy = lazy(UpdateMessageChatIdInitializer)
    val readMessageLazy = lazy(ReadMessageDelegateProvider)
    val getMessageLazy = lazy { GetMessageUseCaseProvider() as GetMessageUseCase }
    val getMessagesUseCaseLazy = lazy { GetMessagesUseCaseProvider() as GetMessagesUseCase }
    val getLastMessageLazy = lazy { GetLastMessageUseCaseProvider() as GetLastMessageUseCase }
    val failPendingMessagesLazy = lazy { FailPendingMessagesUseCaseProvider() as FailPendingMessagesUseCase }
    val messageExistenceLazy = lazy { MessageExistenceUseCaseProvider() as MessageExistenceUseCase }
    val updateFeedbackMessageLazy = lazy(UpdateFeedbackMessageInitializer)
    private val syncMessage by syncMessageLazy
    private val syncMessagesTranscript by syncMessagesTranscriptLazy
    private val resetRedundantMessages by resetRedundantMessagesLazy
    private val addMessages by addMessagesLazy
    private val updateMessageStatus by updateMessageStatusLazy
    private val updateMessageType by updateMessageTypeLazy
    private val updateMessageProgress by updateMessageProgressLazy
    private val updateMessageTypingStatus by updateMessageTypingStatusLazy
    private val updateRespondedMessage by updateRespondedMessageLazy
    private val updateMessageExtras by updateMessageExtrasLazy
    private val removeMessageInlineFormButton by removeMessageInlineFormButtonLazy
    private val deleteMessages by deleteMessagesLazy
    private val sendMessage by sendMessageLazy
    private val updateMessageChatId by updateMessageChatIdLazy
    private val readMessage by readMessageLazy
    private val getMessage by getMessageLazy
    /**
     * getMessages has its own lazy, separate from getMessagesUseCaseLazy, so these two are
     * distinct instances.
     */
    private val getMessages by lazy { GetMessagesUseCaseFactory() as GetMessagesUseCase }
    private val getMessagesUseCase by getMessagesUseCaseLazy
    private val getLastMessage by getLastMessageLazy
    private val failPendingMessages by failPendingMessagesLazy
    private val messageExistence by messageExistenceLazy
    private val updateFeedbackMessage by updateFeedbackMessageLazy
    private val messageActionUseCases by lazy {
        MessageActionUseCasesProvider() as MessageActionUseCases
    }
    /**
     * These getters expose the private delegates to the top-level feedback function in this file.
     */
    val messageExistenceUseCase get() = messageExistence
    val getLastMessageUseCase get() = getLastMessage

    fun getMessagesRepository(): MessagesRepository = messagesRepository

    fun readLastMessageInServerIfPossible(conversationId: String?) {
        AppDispatchers.ioTask.launch {
            readMessage.readLastMessageInServerIfPossible(conversationId)
        }
    }

    suspend fun getMessages(conversationId: String?): List<Message> {
        // data holds a Flow. Only its first emission is taken, suspending until one arrives, and a
        // null data value gives an empty list.
        return getMessages.invoke(null, conversationId).data?.first() ?: emptyList()
    }

    /**
     * Blocks the calling thread until the lookup on IO returns.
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

    /**
     * Returns at once and syncs later with the given sort flag, whereas syncMessage below always
     * sorts and blocks until the sync is done.
     */
    fun syncMessageAsync(message: Message, sortRequired: Boolean) {
        AppDispatchers.ioTask.launch {
            syncMessage.sync(message, sortRequired)
        }
    }

    fun syncMessage(message: Message?) {
        runBlocking(Dispatchers.IO) {
            syncMessage.sync(message, true)
        }
    }

    fun syncMessagesAsync(messages: ArrayList<Message>?, clearTillTimestamp: Long?) {
        AppDispatchers.ioTask.launch {
            // findActionUseCase returns a function chosen for clearTillTimestamp, and that
            // function is then applied to the message list.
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
            // The two arguments before addMessages are always passed as null from here.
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
     * Returns null when the named file is missing on disk. Otherwise it returns the file's path,
     * name and size, plus a duration for video and audio files.
     */
    fun buildFileExtras(localFileName: String): Message.Extras? {
        val file = ImageUtils.getFileFromDisk(localFileName)?.takeIf { it.exists() }
        val localPath = file?.absolutePath
        val size = file?.length() ?: -1L
        if (file == null) return null

        // These defaults stay when there is no application context or the file is not media:
        // duration 0, no text, failure flag false.
        var duration = 0L
        var durationString: String? = null
        var failedToExtractDuration = false
        MobilistenInitProvider.getApplication()?.let { context ->
            val retriever = MediaMetadataRetriever()
            try {
                val extension = MimeTypeMap.getFileExtensionFromUrl(file.name)
                val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                // The type comes only from the file extension, through MimeTypeMap, and not from
                // the file's contents.
                if ((type != null && type.startsWith("video")) ||
                    (type != null && type.startsWith("audio"))
                ) {
                    retriever.setDataSource(context, Uri.fromFile(file))
                    val extractedDuration =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            ?.toLongOrNull() ?: -1
                    if (extractedDuration != -1L) {
                        // The duration is in milliseconds: 125000 gives 2 minutes and 5 seconds,
                        // written "02:05". Minutes are not capped, so 6000000 gives "100:00".
                        val minutes = extractedDuration / 1000 / 60
                        val seconds = (extractedDuration / 1000) % 60
                        // Formatted as mm:ss
                        durationString = (if (minutes < 10) "0" else "") + minutes + ":" +
                                (if (seconds < 10) "0" else "") + seconds
                        duration = extractedDuration
                    }
                }
            } catch (ex: Throwable) {
                // Any throwable, for example from setDataSource, sets the flag and leaves duration
                // at 0. The retriever is released in finally on both paths.
                failedToExtractDuration = true
                LiveChatUtil.log(ex)
            } finally {
                retriever.release()
            }
        }
        return Message.Extras(
            localFilePath = localPath,
            localFileName = localFileName,
            localFileSize = size,
            mediaDuration = duration,
            mediaDurationText = durationString,
            isMediaMetaDataRetrieverFailed = failedToExtractDuration
        )
    }

    /**
     * Updates by conversation and message type; the overload below targets one message by chat id
     * and message id.
     */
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

    fun updateFeedbackMessage(
        chatId: String,
        messageId: String,
        feedbackRate: Int?
    ) {
        val repository = updateMessageProgress.messagesRepository
        // A failure is logged and then rethrown to the caller by getOrThrow.
        runCatching {
            repository.updateDataTransferProgress(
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
        // The stack trace is captured on the caller's thread before the launch, so it records the
        // caller's call path and is passed on as text.
        val fcause = Log.getStackTraceString(Throwable())
        AppDispatchers.ioTask.launch {
            // timeOut is passed before triggerTime, which is the reverse of this function's
            // parameter order.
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
     * Blocks the caller until the last operator message for the chat is read.
     */
    fun getLastOperatorMessage(chatId: String) = runBlocking {
        getLastMessage.getLastOperatorMessage(chatId)
    }

    /**
     * Returns null when chat is null. Otherwise it builds a message stamped with customTimestamp,
     * or with DateTimeUtil.getCurrentTimeInMicro when none is given.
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
        // With no senderId the anonymous id is used, and isBot below is decided from whichever id
        // ends up as sender.
        val messageSenderId = senderId ?: LiveChatUtil.getAnnonID()
        return chat?.run {
            // The visitorName field keeps the raw argument, which may be null, while the display
            // info falls back to LiveChatUtil.getVisitorName.
            val senderDisplayName = visitorName ?: LiveChatUtil.getVisitorName()
            // One time value fills the client message id and both time fields; customTimestamp
            // 1700000000000 gives id "1700000000000". An attachment is created only when
            // feedbackRate is non-null and carries just that rating.
            Message(
                convID,
                visitorid,
                chid,
                messageType,
                messageStatus,
                time.toString(),
                "",
                null,
                text,
                null,
                time,
                time,
                messageSenderId,
                visitorName,
                senderDisplayName?.let { AttenderInfo(it, hasFormatting(it)) },
                rChatId = rchatid,
                attachment = feedbackRate?.let { Message.Attachment(rating = it) },
                isBot = LiveChatUtil.isBotSender(messageSenderId)
            )
        }
    }

    /**
     * Blocks until the temporary chat id for the acknowledgement key is found, or returns null
     * when there is none.
     */
    fun getTempChatIdOrNull(acknowledgementKey: String): String? {
        return runBlocking {
            messageActionUseCases.getTempChatIdOrNull(acknowledgementKey)
        }
    }
}
