package com.zoho.livechat.android.modules.messages.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ApplicationSupplier
import com.google.android.gms.internal.mlkit_vision_barcode.z7_2
import com.zoho.livechat.android.R
import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.coroutines.AppDispatchers
import com.zoho.livechat.android.coroutines.CoroutineMutexes
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.ui.dialogs.CommonDialogs
import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey
import com.zoho.livechat.android.modules.core.ui.helpers.PreferenceHelper
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.livechat.android.utils.AppFlags
import com.zoho.livechat.android.utils.ImageUtils
import com.zoho.livechat.android.utils.LiveChatUtil
import common.AppPreferences
import common.TimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun sendScreenshot(openChatWindow: Boolean) {
    var fileName: String =  z7_2.b.name
    val fiExisting = ImageUtils.putImageInSdcard(z7_2.b,fileName)
    // These are cleared only after the name is read and the image is written, so the same
    // screenshot is not handled twice.
    z7_2.a = false
    z7_2.b = null
    // The name must contain "_". The second segment becomes the timestamp: "x_1700000000000" gives
    // 1700000000000, and a non-numeric segment gives null.
    val timeStamp = fileName.split("_")[1].toLongOrNull()
    val chat = LiveChatUtil.getChat(MessageAttachmentUi.logTag)
    var isOpenChat = openChatWindow
    // Opens the chat window anyway when ChatActivity is showing a different chat.
    if (!openChatWindow && ApplicationSupplier.currentActivity is ChatActivity && AppPreferences.getInstance().activeChat != MessageAttachmentUi.logTag) {
        isOpenChat = true
    }

    // A null timestamp yields "screenshot_null.jpg".
    fileName = "screenshot_$timeStamp.jpg"
    if (isOpenChat) {
        // The file is force-unwrapped inside this block, so a null result from putImageInSdcard
        // throws here when a chat exists.
        chat?.let { chatobj ->
            val screenshotFile = fiExisting!!
            AppDispatchers.Immediate.launch {
                shareImage(timeStamp, screenshotFile, chatobj, fileName)
            }
        }
        val appContext = MobilistenInitProvider.getApplication()
        appContext?.let { context ->
            val intent = Intent(context, ChatActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("chid", MessageAttachmentUi.logTag)
            context.startActivity(intent)
        }
    } else {
        AppDispatchers.IO.launch {
            sendScreenshotToChat(fileName, fiExisting, timeStamp)
        }
    }
}

private suspend fun CoroutineScope.sendScreenshotToChat(fileName: String, fiExisting: File?, timeStamp: Long?) {
    if (fiExisting == null) return
    // 51200000 bytes is the upload limit. Larger files get no dimensions.
    val dimension = if (fiExisting.length() < 51200000L && ("image/jpg".startsWith("image"))) {
        val options = BitmapFactory.Options()
        // Only outWidth and outHeight are filled. No pixel memory is allocated, so the remaining
        // options have no effect.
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
    val chat = LiveChatUtil.getChat(MessageAttachmentUi.logTag)
    chat?.let { chatObj ->
        val convID: String? = chatObj.convID
        // Falls back to the current time so the job key and message time are never empty.
        val ts = if (timeStamp == null) "" + TimeUtils.currentTimeMillis() else timeStamp.toString()
        val senderid = chatObj.visitorid
        val chid = chatObj.chid
        val attachmentObject = fiExisting
        // Either id alone is enough to send.
        if (chid != null || senderid != null) {
            val attachment: Message.Attachment = Message.Attachment(name = fileName, mimetype = "image/jpg", size = fiExisting.length(), url = fiExisting.absolutePath, dim = dimension)
            // Oversized files only show a dialog on the main thread. Nothing is sent.
            if (fiExisting.length() >= 51200000L) {
                withContext(Dispatchers.Main) {
                    val context = ApplicationSupplier.currentActivity
                    if (context != null)
                        CommonDialogs.showDialog(context, message = context.getString(R.string.mobilisten_file_upload_size_limit_exceeded), btnText1 = context.getString(R.string.mobilisten_common_okay))
                }
            } else {

                val job = AppDispatchers.Immediate.launch {
                    sendMessageJob(
                        convID = convID,
                        chid = chid,
                        senderId = senderid,
                        tsparam = ts,
                        text = null,
                        type = Message.Type.Image,
                        attachmentObject = attachment,
                        extras = MessageAttachmentUi.buildFileExtras(attachmentObject.name),
                        file = attachmentObject
                    )
                }
                // The job is keyed as "chid_ts", e.g. "c1_1700000000000". A null chid gives a
                // "null_" prefix.
                AppFlags.messageJobs.put(chid+"_"+ts, job)
            }
        }
    }
}

internal suspend fun CoroutineScope.shareImage(
    messageTime: Long?,
    file: File,
    salesIQChat: SalesIQChat,
    fileName: String
) {
    val currentTimeStamp = messageTime ?: TimeUtils.currentTimeMillis()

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

    // This check backs the non-null assertions on chid and visitorid below.
    if (salesIQChat.chid == null || salesIQChat.visitorid == null || salesIQChat.rchatid == null) {
        return
    }

    val attachment: Message.Attachment = Message.Attachment(name = fileName, mimetype = "image/jpg", size = file.length(), url = file.absolutePath, dim = dimension, fileType = "image/jpg")
    val extras = MessageAttachmentUi.buildFileExtras(file.name)
    // Files at or above the upload size limit are not sent
    if (file.length() >= 51200000L) {
        withContext(Dispatchers.Main) {
            val context = ApplicationSupplier.currentActivity
            if (context != null)
                CommonDialogs.showDialog(context, message = context.getString(R.string.mobilisten_file_upload_size_limit_exceeded), btnText1 = context.getString(R.string.mobilisten_common_okay))
        }
    } else {

        val job = AppDispatchers.Immediate.launch {
            sendMessageJob(
                convID = salesIQChat.convID,
                chid = salesIQChat.chid!!,
                senderId = salesIQChat.visitorid!!,
                tsparam = currentTimeStamp.toString(),
                text = null,
                type = Message.Type.Image,
                attachmentObject = attachment,
                extras = extras,
                file = file
            )
        }
        // Uses the same key format as the other screenshot path, so jobs can be looked up the same
        // way.
        AppFlags.messageJobs.put("${salesIQChat.chid}_${currentTimeStamp.toString()}", job)
    }
}

internal suspend fun showEndInfoAndFeedbackMessage(messageDelay: Long, context: Context?, chat: SalesIQChat?, existingStatus: Int?, stackTrace: String, messageTime: Long) {
    // The delay runs while the mutex is held, so concurrent callers wait in turn and each waits
    // its own full delay after the previous one ends. messageDelay is in seconds: 3 gives 3000 ms.
    CoroutineMutexes.mutex.withLock {
        delay(messageDelay * 1000)
        if (context != null && chat != null) {
            val feedbackMessageResult = MessageAttachmentUi.messageExistenceUseCase.repository.isMessageExists(chat.chid,
                Message.Type.Feedback)
            // A null result is treated like an existing feedback message: nothing is created and
            // no refresh is broadcast.
            if (feedbackMessageResult.data == false) {
                // Requires a previous status of 1 or 2 and a current status of 4.
                if ((LiveChatUtil.canShowFeedback() || LiveChatUtil.canShowRating()) && (existingStatus == 2 || existingStatus == 1) && chat.status == 4) {
                    // A missing or non-true preference means the card-expiry check decides.
                    val skipOverriding = PreferenceHelper.getPreferences()[PreferenceKey.ShowFeedbackAfterSkip].data as Boolean?
                    if (skipOverriding == true || !MessageAttachmentUi.getMessagesRepository().isFeedbackCardExpired(true, chat.chid)) {
                        LiveChatUtil.log("showFeedbackDialog MessagesUtil: $stackTrace")
                        // The feedback sender comes from the last message. The chat's attender is
                        // used when there is none.
                        val lastMessage = MessageAttachmentUi.getLastMessageUseCase.repository.getLastMessage(chat.convID, chat.chid, true).data


                        val senderId: String?
                        val senderName: String?

                        if (lastMessage != null) {
                            senderId = lastMessage.sender
                            senderName = lastMessage.senderName
                        } else {
                            senderId = chat.attenderid
                            senderName = chat.attenderName
                        }

                        // An empty sender name falls back to the attender name.
                        val feedbackMessage = MessageAttachmentUi.createMessageWithDefaults(chat, null, messageTime, senderId, if (senderName.isNullOrEmpty()) chat.attenderName else senderName, null, Message.Type.Feedback, Message.Status.Sent)
                        feedbackMessage?.let {
                            MessageAttachmentUi.syncMessageAsync(it,updateLastMessage = true)
                        }

                        val currActivity = ApplicationSupplier.currentActivity
                        // The UI update is posted only when this chat is open in ChatActivity.
                        if( currActivity!= null  && AppPreferences.getInstance().activeChat == chat.chid  && ((currActivity is ChatActivity) && ZohoLiveChat.getApplicationManager()!=null)){
                            // do changes for update chat UI
                            val handler = ApplicationSupplier.getHandler()
                            handler?.post(ChatUpdateRunnable(chat))
                        }
                    }
                }
                // The refresh is broadcast whenever no feedback message existed, even if none was
                // created.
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
