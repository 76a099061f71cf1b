/*
 * Turns conversation events from the WMS stream into local database writes, notifications and chat
 * UI broadcasts. Text and attachment handlers run under the shared message mutex. Each one
 * resolves the chat, maps the raw Hashtable payload to a MessageEntity, decides whether to notify,
 * stores or replaces the message, updates the conversation row and then broadcasts "refreshchat"
 * through LocalBroadcastManager. Bot messages are stored as typing entries and sent to an
 * unlimited channel, which a chain of queue-processor jobs drains one run after another. The
 * info-event helpers (join, transfer, end, block) move the conversation to the event's server time
 * and update the attender details, the unread count or both. The handler keeps mutable state
 * (pendingEntity, reOpenMessageEntity and two jobs), and the companion exposes an instance field
 * and a lock object.
 */
package com.zoho.livechat.android.modules.conversations.data.wms.handlers

import android.app.Application
import android.content.ContentResolver
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import callbacks.BotMessagesCallback
import com.google.android.gms.internal.mlkit_vision_barcode.q6_2
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.zoho.livechat.android.ChatNotifier
import com.zoho.livechat.android.R
import com.zoho.livechat.android.coroutines.CoroutineMutexes
import com.zoho.livechat.android.coroutines.AppDispatchers
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.conversations.data.local.ConversationsLocalDataSource
import com.zoho.livechat.android.modules.messages.data.local.MessagesLocalDataSource
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity
import com.zoho.livechat.android.modules.messages.data.repository.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.notifications.ui.helpers.BadgeCounter
import com.zoho.livechat.android.modules.triggers.domain.entities.ActionType
import com.zoho.livechat.android.modules.common.ui.LauncherUtil
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.provider.ZohoLDContract.NOTTYPE
import com.zoho.livechat.android.utils.LiveChatUtil
import datasource.CommonPreferencesLocalDataSource
import entities.AttenderInfo
import com.zoho.livechat.android.utils.DrawableTintUtil
import json.JsonElementUtils
import mappers.HashtableToEntityMapper
import mappers.MessageMapper
import preferences.AppPreferences2
import preferences.CommonPreferences
import textutils.ChatTextUtils

import java.util.Hashtable

import com.zoho.livechat.android.modules.conversations.ui.utils.WaitingChatTracker
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Handles conversation-related WMS events such as text, bot and attachment messages,
 * attendance and transfers. Message handlers run inside CoroutineMutexes.messageMutex
 * for consistent ordering.
 */
class WmsConversationsEventsHandler {

    // Pending message that gets replaced by the next incoming text message.
    internal var pendingEntity: MessageEntity? = null
    // Reopen message of an info event, stored once the reopen runs (launchReOpen).
    internal var reOpenMessageEntity: MessageEntity? = null
    /**
     * Cancelled at the start of every onBotMessages call, proactive or not, but only non-proactive
     * calls store their new job here.
     */
    private var botMessagesJob: Job? = null
    /**
     * The most recent queue-processor job. Each new processor joins this one before draining, so
     * processors run strictly in sequence.
     */
    private var botQueueJob: Job? = null

    /**
     * Each pair holds a typing delay in milliseconds and the bot entity. Because the channel is
     * UNLIMITED, send never suspends, so queuing inside the message mutex cannot block other
     * handlers.
     */
    internal val botTypingMessageQueue by lazy { Channel<Pair<Long, MessageEntity>>(Channel.UNLIMITED) }

    internal val conversationsLocalDataSource by lazy { ConversationsLocalDataSource() }
    /**
     * Lazy, and it reads application on first use, so it fails if MobilistenInitProvider has no
     * application yet.
     */
    private val commonPreferencesLocalDataSource by lazy { CommonPreferencesLocalDataSource(application) }
    internal val messagesLocalDataSource by lazy { MessagesLocalDataSource() }
    internal val gson by lazy { Gson() }
    /**
     * Supplies isFeedbackCardExpired when updateAsLastMessage maps the last message.
     */
    private val messagesRepository by lazy { MessagesRepository.getInstance(application) }

    /** The module's stored settings (the visitor's id), for the extension handlers. */
    internal val commonPreferences: CommonPreferences
        get() = CommonPreferences.getInstance(application)

    /**
     * Uses !!, so any access before MobilistenInitProvider holds an application throws
     * NullPointerException. This includes the lazy fields that read it.
     */
    internal val application: Application
        get() = MobilistenInitProvider.application()!!

    /**
     * Nullable rather than forced, so showPushNotification can skip provider writes when no
     * application exists.
     */
    internal val contentResolver: ContentResolver?
        get() = MobilistenInitProvider.application()?.contentResolver

    // Chat id of a WMS payload, falling back to the "r_chat_id" key
    fun getChatId(params: Hashtable<*, *>): String? {
        // "chid" wins when both keys exist, and non-string values go through toString. For
        // example, {"r_chat_id": 42} gives "42". With neither key the result is null.
        return (params["chid"] ?: params["r_chat_id"])?.toString()
    }

    /**
     * Handles an incoming text message. It clears the typing indicator, finds the chat by id or
     * acknowledgement key, maps the payload and may notify and bump the unread count. It then
     * stores the message (replacing pendingEntity if one is set), updates the conversation row and
     * refreshes the chat screen and launcher.
     */
    suspend fun onTextMessage(
        chidValue: String,
        ruidFromStream: String,
        luidFromStream: String,
        timeMs: String,
        security: Any?,
        action: String,
        ruid: String,
        luid: String,
        type: Boolean?,
        msg: String,
        entityName: Any?,
        streamValue: String,
        paramsTable: Hashtable<String, Any?>?
    ) {
        // Serialises this handler with onAttachmentMessage and onBotMessage, so pendingEntity and
        // the insert order are never touched by two messages at once.
        CoroutineMutexes.messageMutex.withLock {
            // The typing=false broadcast goes out before any parsing, so the typing indicator
            // clears even when the chat is unknown or processing throws.
            val intent = Intent("receivelivechat")
            intent.putExtra("message", "ontyping")
            intent.putExtra("typing", false)
            LocalBroadcastManager.getInstance(
                application
            ).sendBroadcast(intent)
            // Any exception in the body is logged instead of propagated, so refreshLauncher at the
            // end still runs for every message.
            runCatching {
                // A msg that is not a JSON object gives a null stream and a null acknowledgement
                // key. Malformed JSON throws and is caught by runCatching.
                val stream = JsonElementUtils.asJsonObjectOrNull(JsonParser.parseString(msg))
                val acknowledgementKey = JsonElementUtils.asStringOrNull(stream?.get("38"))
                // Looks the chat up by id first. The acknowledgement-key lookup covers chats not
                // yet found under that id.
                var chat: SalesIQChat? = LiveChatUtil.getChat(LiveChatUtil.getChatid(chidValue))
                if (chat == null) {
                    chat = conversationsLocalDataSource
                        .getChatFromAcknowledgementKey(acknowledgementKey)
                }
                LiveChatUtil.log("Greetings test: " + security + " " + chidValue + " " + chat?.chid + " " + chat)
                // With no chat, nothing is stored, notified or broadcast. Returning null keeps
                // exceptionOrNull null, so nothing is logged.
                if (chat == null) return@runCatching null
                // Stays null, and is passed as such to updateConversation, unless a notification
                // is shown for a chat whose status is neither 3 nor 4.
                var unreadCount: Int? = null
                val entity = HashtableToEntityMapper.map(
                    chidValue,
                    chat.chid,
                    chat,
                    Message.Type.Text,
                    ruidFromStream,
                    luidFromStream,
                    security,
                    action,
                    ruid,
                    luid,
                    entityName,
                    paramsTable
                )
                val message = MessageMapper.toMessage(entity, application, gson)
                val prefs = AppPreferences2.getPreferences()
                if (prefs != null) {
                    // The default "id" is used when the key is absent. The check then tests
                    // whether the stored string contains the message id, ignoring case. For
                    // example, a stored "m1,M2" blocks a notification for message "m2".
                    val id = prefs.getString("proactive_received_msgid", "id")
                    // Called with isAddMessage=true, so it also requires the message to be missing
                    // from the database. It must run before the insert below, or the message would
                    // always be found.
                    val allowedNotification = canShowInAppNotification(entity, chat, true)
                    if (allowedNotification && id != null && !id.contains(entity.messageId, ignoreCase = true)) {
                        // Uses the plain-text form of the mapped content, or an empty string when
                        // the message has no content.
                        val notificationMsg = message.content?.let { ChatTextUtils.toPlainText(it) }.orEmpty()
                        showPushNotification(
                            entity,
                            notificationMsg,
                            buildNotificationParams(
                                security,
                                luidFromStream,
                                ruidFromStream,
                                msg,
                                entityName,
                                chidValue,
                                ruid,
                                paramsTable?.get("lmsguid")?.toString()
                            ),
                            true
                        )
                        // Chats with status 4 (set by onChatEnd) or 3 get a notification but no
                        // unread or badge increment.
                        if (chat.status != 4 && chat.status != 3) {
                            // The visitor's own messages reset unread to 0. Any other sender adds
                            // one, so an unread count of 2 becomes 3.
                            unreadCount =
                                if (entity.sender == commonPreferencesLocalDataSource.getUserId()) 0 else chat.unreadCount + 1
                            LiveChatUtil.updateBadgeListener(BadgeCounter.getCount() + 1, false)
                        }
                        // The stored id is removed after a notification, so the next message is
                        // checked against the default "id".
                        val editor = prefs.edit()
                        editor.remove("proactive_received_msgid")
                        editor.apply()
                    }
                }
                // A pending placeholder is swapped for this message instead of inserting a second
                // row. If the replace fails, pendingEntity is kept, and the next text message
                // attempts the replace again.
                if (pendingEntity != null) {
                    val replaceResult = messagesLocalDataSource.replaceMessage(pendingEntity!!, entity)
                    if (replaceResult.isSuccess) {
                        pendingEntity = null
                    }
                } else {
                    messagesLocalDataSource.insertMessage(entity, false)
                }
                // Queue position and average response time are reset to 0 as the message arrives.
                // An unread count of null is passed through unchanged.
                chat.chid?.let { chid ->
                    conversationsLocalDataSource.updateConversation(
                        chid = chid,
                        serverLastMessageTime = entity.time.serverTime,
                        unreadCount = unreadCount,
                        lastMessage = message,
                        queuePosition = 0L,
                        averageResponseTime = 0L
                    )
                }
                // shouldRefresh=true also sends the "endchattimer" broadcast for this chat.
                sendRefreshChatBroadcast(chat.chid, shouldRefresh = true)
            }.exceptionOrNull()?.let { LiveChatUtil.log(it) }
            // Runs inside the lock but outside runCatching, so the launcher refreshes even when
            // the chat was not found.
            LauncherUtil.refreshLauncher(false)
        }
    }

    /**
     * Only counts the received tables and resolves a chat id on the IO dispatcher. For
     * non-proactive calls, a completion handler then broadcasts a refresh. Proactive calls still
     * cancel the previous stored job but never broadcast.
     */
    fun onBotMessages(
        messageTables: List<Hashtable<String, *>>,
        value: String?,
        id: String?,
        isChatConnected: Boolean,
        actionType: ActionType?,
        isProactive: Boolean,
        messengerId: BotMessagesCallback?
    ) {
        // Cancel previous job before starting a new one
        botMessagesJob?.cancel()

        // Both variables are captured by the coroutine and then read by the completion handler
        // after the job finishes.
        var unreadCount = 0
        var chatId = id
        val job = AppDispatchers.IO.launch {
            // Resolves the chat id from the received messages and counts them
            messageTables.forEach { messageTable ->
                if (chatId == null) {
                    // When no id was passed, the first table carrying "chid" or "r_chat_id"
                    // supplies it. Later tables do not override it.
                    chatId = getChatId(messageTable)
                }
                // Incremented once per table, so a finished run counts messageTables.size.
                unreadCount++
            }
        }
        // Only this job is stored, so only non-proactive runs can be cancelled by the next call.
        if (!isProactive) {
            botMessagesJob = job
        }
        // Register completion handler
        if (!isProactive) {
            // invokeOnCompletion also fires when the job is cancelled by a later call, so a
            // cancelled run can still broadcast with the count it reached.
            botMessagesJob?.invokeOnCompletion {
                if (unreadCount > 0) {
                    // chatId may still be null here. value is passed as the acknowledgement key,
                    // and endchattimer is sent only when isChatConnected is true.
                    sendRefreshChatBroadcast(chatId, value, shouldRefresh = isChatConnected)
                }
            }
        }
    }

    /**
     * Reads the queue position and average response time from the top level of params, or from a
     * nested "msg" Hashtable. It then moves the conversation to the message's server time. A null
     * id does nothing.
     */
    suspend fun onForwardSupport(
        id: String?,
        params: Hashtable<String, Any?>,
        msgTable: Message
    ) {
        id?: return
        // The string template turns a missing value into the text "null", so the outcome then
        // depends on ChatTextUtils.parseLong. For example, {"msg": {"current_position": 5}} passes
        // "5".
        conversationsLocalDataSource.updateChatQueueDetails(
            id,
            ChatTextUtils.parseLong("${
                params["current_position"] ?: (params["msg"] as? Hashtable<*, *>)?.get("current_position")
            }"),
            ChatTextUtils.parseLong("${
                params["average_response_time"] ?: (params["msg"] as? Hashtable<*, *>)?.get("average_response_time")
            }")
        )
        // Runs after the queue details, and only sets the server time of the last message.
        conversationsLocalDataSource.updateConversation(
            id, msgTable.serverTime
        )
    }

    /**
     * A monitor join only moves the time and adds one unread, and only when the chat is known. Any
     * other join moves the time and records the joining operator's trimmed name, id and image key.
     */
    suspend fun onChatParticipantUpdate(
        chat: SalesIQChat?,
        message: Message,
        id: String?
    ) {
        id?: return
        // takeIf on the handler acts as a condition. The elvis branch runs when the mode is not
        // ChatMonitorJoin, and would also run if updateConversation returned null.
        takeIf { message.infoMessage?.mode == Message.InfoMessage.Mode.ChatMonitorJoin.value }?.run {
            conversationsLocalDataSource.updateConversation(
                chid = id,
                serverLastMessageTime = message.serverTime,
                unreadCount = chat?.let { it.unreadCount + 1 }
            )
        } ?: conversationsLocalDataSource.updateConversation(
            chid = id,
            serverLastMessageTime = message.serverTime,
            operatorName = message.infoMessage?.operationUser?.name?.trim(),
            operatorId = message.infoMessage?.operationUser?.id,
            operatorImageUrl = message.infoMessage?.operationUser?.imageFileKey
        )
    }

    /**
     * Marks the chat as attended (status 2) by the operation user. It syncs the chat through
     * CursorUtility and broadcasts a refresh that can show the connected banner.
     */
    fun onChatAttended(
        chat: SalesIQChat?,
        message: Message,
        entity: MessageEntity?
    ) {
        // An event whose operation user has the anonymous id never changes the chat.
        val isNotAnnon = message.infoMessage?.operationUser?.id != LiveChatUtil.getAnnonID()
        // A chat already at status 2 is skipped, so repeated attended events do not re-sync or
        // re-broadcast. A null chat passes this check, but every chat?. assignment then does
        // nothing.
        if ((chat == null || chat.status != 2) && isNotAnnon) {
            chat?.status = 2
            chat?.lastmsgtime = message.serverTime
            chat?.attenderName = message.infoMessage?.operationUser?.name?.trim()
            chat?.attenderid = message.infoMessage?.operationUser?.id?.trim()
            CursorUtility.syncConversation(chat)
            // isChatConnected=true shows the banner only when the entity has a displayName and
            // this chid is the chat currently open.
            sendRefreshChatBroadcast(chat?.chid, chat?.convID, entity, isChatConnected = true)
        }
    }

    /**
     * Applies an accepted transfer to the row keyed by message.chatId. It clears the bot attender
     * flag, adds one unread, stores the new operator, department and rChatId, and resets the queue
     * fields to 0. A null chat does nothing.
     */
    suspend fun onChatTransferAccept(
        chat: SalesIQChat?,
        message: Message,
        rChatId: String?
    ) {
        if (chat != null) {
            conversationsLocalDataSource.updateConversation(
                chid = message.chatId,
                serverLastMessageTime = message.serverTime,
                isBotAttender = false,
                unreadCount = chat.unreadCount + 1,
                operatorName = message.infoMessage?.operationUser?.name?.trim(),
                rChatId = rChatId,
                operatorId = message.infoMessage?.operationUser?.id,
                operatorImageUrl = message.infoMessage?.operationUser?.imageFileKey,
                lastMessage = message,
                queuePosition = 0L,
                averageResponseTime = 0L,
                departmentId = message.infoMessage?.department?.id,
                departmentName = message.infoMessage?.department?.name
            )
            conversationsLocalDataSource.getChat(chat.chid)
        }
    }

    /**
     * Moves the conversation to the message time and marks a human attender with the operation
     * user's details. Unread goes up by one only when the chat is known, and a null id does
     * nothing.
     */
    suspend fun updateAttenderDetails(
        chat: SalesIQChat?,
        message: Message,
        id: String?
    ) {
        id?: return
        conversationsLocalDataSource.updateConversation(
            chid = id,
            serverLastMessageTime = message.serverTime,
            isBotAttender = false,
            unreadCount = chat?.let { it.unreadCount + 1 },
            operatorName = message.infoMessage?.operationUser?.name?.trim(),
            operatorId = message.infoMessage?.operationUser?.id,
            operatorImageUrl = message.infoMessage?.operationUser?.imageFileKey
        )
    }

    /**
     * Does the same update as updateAttenderDetails: time, isBotAttender=false, operation user
     * details and unread plus one when the chat is known.
     */
    suspend fun updateOperatorDetails(
        chat: SalesIQChat?,
        message: Message,
        id: String?
    ) {
        id?: return
        conversationsLocalDataSource.updateConversation(
            chid = id,
            serverLastMessageTime = message.serverTime,
            isBotAttender = false,
            unreadCount = chat?.let { it.unreadCount + 1 },
            operatorName = message.infoMessage?.operationUser?.name?.trim(),
            operatorId = message.infoMessage?.operationUser?.id,
            operatorImageUrl = message.infoMessage?.operationUser?.imageFileKey
        )
    }

    /**
     * Moves a known chat to the message's server time and adds one unread. A null chat does
     * nothing.
     */
    suspend fun updateUnreadCount(
        chat: SalesIQChat?,
        message: Message
    ) {
        chat ?: return
        conversationsLocalDataSource.updateConversation(
            chid = chat.chid,
            serverLastMessageTime = message.serverTime,
            unreadCount = chat.unreadCount + 1
        )
    }

    /**
     * Makes the entity the conversation's last message, with the bot flag taken from the entity.
     * It then broadcasts refreshchat and endchattimer using the entity's chat id and
     * acknowledgement key.
     */
    suspend fun updateAsLastMessage(entity: MessageEntity) {
        conversationsLocalDataSource.updateConversation(
            chid = entity.chatId,
            serverLastMessageTime = entity.time.serverTime,
            isBotAttender = entity.isBot,
            lastMessage = MessageMapper.toMessage(
                entity,
                application,
                gson,
                isFeedbackCardExpired = messagesRepository.isFeedbackCardExpired
            )
        )
        // Positional arguments: ackKey, entity=null, and shouldRefresh=true, which also sends
        // endchattimer.
        sendRefreshChatBroadcast(entity.chatId, entity.acknowledgementKey, null, true)
    }

    /**
     * Returns false for a null sender, a sender starting with "$", the chat currently open or a
     * message already notified at this server time. Otherwise it returns true, or, when
     * isAddMessage is set, true only if the message is not yet stored.
     */
    suspend fun canShowInAppNotification(
        entity: MessageEntity,
        chat: SalesIQChat,
        isAddMessage: Boolean
    ): Boolean {
        val sender = entity.sender
        if (sender == null || sender.startsWith("$") ||
            chat.chid == AppPreferences2.getCurrentChatState().currentChatId ||
            LiveChatUtil.isNotificationShown(entity.chatId, entity.time.serverTime)
        ) {
            return false
        }
        if (!isAddMessage) {
            return true
        }
        // A null result from containsMessage counts as not stored, so the notification is allowed.
        return messagesLocalDataSource.containsMessage(entity.chatId, entity.messageId).data != true
    }

    /**
     * Only non-null arguments are put, because Hashtable throws NullPointerException on null
     * values. Each key matches its parameter name, whatever value the caller passes in that
     * position.
     */
    fun buildNotificationParams(
        msg: Any?,
        dname: String?,
        sender: String?,
        addInfo: String?,
        meta: Any?,
        chid: String?,
        msguid: String?,
        lmsguid: String?
    ): Hashtable<String, Any?> {
        val params = Hashtable<String, Any?>()
        if (msg != null) {
            params["msg"] = msg
        }
        if (addInfo != null) {
            params["addInfo"] = addInfo
        }
        if (dname != null) {
            params["dname"] = dname
        }
        if (meta != null) {
            params["meta"] = meta
        }
        if (chid != null) {
            params["chid"] = chid
        }
        if (sender != null) {
            params["sender"] = sender
        }
        if (lmsguid != null) {
            params["lmsguid"] = lmsguid
        }
        if (msguid != null) {
            params["msguid"] = msguid
        }
        return params
    }

    /**
     * Notifies only when in-app notifications are enabled, the message's chat is not the open one
     * and a content resolver exists. Messages from the visitor's own user id are skipped.
     * Otherwise it records the notification through the provider and then shows it with
     * ChatNotifier.
     */
    fun showPushNotification(
        entity: MessageEntity,
        msg: String,
        params: Hashtable<String, Any?>,
        incrementBadgeCounter: Boolean
    ) {
        if (LiveChatUtil.canShowInAppNotification() &&
            AppPreferences2.getCurrentChatState().currentChatId != entity.chatId && contentResolver != null
        ) {
            val sender = entity.sender
            if (sender != commonPreferencesLocalDataSource.getUserId()) {
                // Stored with NOTTYPE.WMS, the message uid and server time, and the edited and
                // deleted flags coerced from nullable to false.
                CursorUtility.insertPushNotification(
                    contentResolver!!,
                    entity.chatId,
                    entity.sender,
                    (q6_2.h(gson, entity.displayName, AttenderInfo::class.java) as AttenderInfo?)?.name,
                    NOTTYPE.WMS,
                    null,
                    entity.messageUid,
                    msg,
                    null,
                    null,
                    entity.time.serverTime,
                    entity.isEdited == true,
                    entity.isDeleted == true
                )
                // The attender name is the name of the displayName result cast to AttenderInfo, or
                // null.
                val attenderName =
                    (q6_2.h(gson, entity.displayName, AttenderInfo::class.java) as AttenderInfo?)?.name
                // When params has no "chid", apply mutates the caller's table by adding
                // "acknowledgement_key". For example, {"msg": x} becomes {"msg": x,
                // "acknowledgement_key": key}.
                val notificationParams = params.takeIf { it.containsKey("chid") }
                    ?: params.apply { put("acknowledgement_key", entity.acknowledgementKey) }
                ChatNotifier.showNotification(
                    application,
                    entity.chatId,
                    entity.acknowledgementKey,
                    attenderName,
                    msg,
                    notificationParams,
                    entity.time.serverTime,
                    incrementBadgeCounter
                )
            }
        }
    }

    /**
     * Broadcasts a refresh event to update the chat UI.
     *
     * @param chid Chat ID to refresh
     * @param ackKey Optional acknowledgement key
     * @param entity Optional message entity, used for the chat ID and the connected banner
     * @param shouldRefresh Whether to also send the endchattimer broadcast
     * @param isChatConnected Whether to show the connected banner for the open chat
     * @param rchid Optional reference chat ID
     * @param shouldEndTimer Whether to start the waiting timer
     */
    fun sendRefreshChatBroadcast(
        chid: String?,
        ackKey: String? = null,
        entity: MessageEntity? = null,
        shouldRefresh: Boolean = false,
        isChatConnected: Boolean = false,
        rchid: String? = null,
        shouldEndTimer: Boolean = false
    ) {
        // Sends refreshchat, and endchattimer as well when shouldRefresh is set, both on the
        // "receivelivechat" action. The chat id extra falls back to entity.chatId when chid is
        // null.
        val broadcastHelper = LocalBroadcastManager.getInstance(application)
        
        // Send refreshchat broadcast
        val intent = Intent("receivelivechat").apply {
            putExtra("message", "refreshchat")
            ackKey?.let { putExtra("acknowledgement_key", it) }
            (chid ?: entity?.chatId)?.let { putExtra("chid", it) }
            rchid?.let { putExtra("rchid", it) }
            // The extra name differs from the parameter: shouldEndTimer sets "StartWaitingTimer"
            // to true.
            if (shouldEndTimer) {
                putExtra("StartWaitingTimer", true)
            }
            // The banner check compares the chid argument itself, not entity.chatId, with the open
            // chat, so a null chid never shows the banner.
            if (isChatConnected && entity?.displayName != null && chid != null &&
                AppPreferences2.getCurrentChatState().currentChatId == chid
            ) {
                // Vibrates with this fixed pattern just before the banner extras are added.
                DrawableTintUtil.vibrate(
                    application,
                    longArrayOf(0, 120, 1000, 0)
                )
                putExtra("show_connected_to_banner", true)
                // Parse attender name from displayName
                val attender = q6_2.h(
                    gson,
                    entity.displayName,
                    AttenderInfo::class.java
                ) as AttenderInfo?
                putExtra("attender_name", attender?.name)
            }
        }
        broadcastHelper.sendBroadcast(intent)
        
        // Send endchattimer broadcast if needed
        if (shouldRefresh) {
            // Uses the key "chat_id", not "chid". Both chid and ackKey may be null extras here.
            val timerIntent = Intent("receivelivechat").apply {
                putExtra("chat_id", chid)
                putExtra("acknowledgement_key", ackKey)
                putExtra("message", "endchattimer")
            }
            broadcastHelper.sendBroadcast(timerIntent)
        }
    }

    /**
     * The chid parameter is a chat. It adds one unread and moves the time for every info message
     * except a CallEnd on a Call-type chat. A null chat does nothing.
     */
    suspend fun onCallChatUpdate(
        chid: SalesIQChat?,
        msgTable: Message
    ) {
        chid ?: return
        if (!(chid.type == SalesIQChat.Type.Call &&
                    msgTable.infoMessage?.operation == Message.InfoMessage.Operation.CallEnd)
        ) {
            conversationsLocalDataSource.updateConversation(
                chid = chid.chid,
                serverLastMessageTime = msgTable.serverTime,
                unreadCount = chid.unreadCount + 1
            )
        }
    }

    /**
     * Handles an incoming attachment under the message mutex. For a known chat it updates unread,
     * the badge and the conversation, may notify with a text chosen by media type, stores the
     * message and refreshes the chat screen. The launcher refresh runs in every case.
     */
    suspend fun onAttachmentMessage(
        id: String,
        ruid: String,
        wuid: String,
        action: Any?,
        timeStamp: String?,
        dname: String?,
        fileId: String?,
        realfname: String?,
        meta: Any?,
        attachments: String?,
        params: Hashtable<String, Any?>?
    ) {
        CoroutineMutexes.messageMutex.withLock {
            LiveChatUtil.log("WmsDelay, onAttachmentMessage released inside lock")
            // The chat is looked up only by this derived id, with no acknowledgement-key fallback.
            val chidStr = LiveChatUtil.getChatid(id)
            val chat: SalesIQChat? = LiveChatUtil.getChat(chidStr)

            // The type is passed as null here, unlike the Text type used for text messages.
            val entity = HashtableToEntityMapper.map(
                id, chidStr, chat, null, ruid, wuid, action, timeStamp, dname, fileId, meta, params
            )

            // With an unknown chat, no message is stored and no conversation is updated.
            if (chat != null) {
                var unreadCount: Int? = null
                val sender = entity.sender
                // Unlike the text path, any sender not starting with "$" adds one unread and one
                // badge count, including the visitor's own user id.
                if (sender != null && !sender.startsWith("$")) {
                    unreadCount = chat.unreadCount + 1
                    LiveChatUtil.updateBadgeListener(BadgeCounter.getCount() + 1, false)
                }
                val message = MessageMapper.toMessage(entity, application, gson)

                // Chat list UI update
                if (chidStr != null) {
                    // Resets the queue position and average response time to 0, just as a text
                    // message does.
                    conversationsLocalDataSource.updateConversation(
                        chid = chidStr,
                        serverLastMessageTime = entity.time.serverTime,
                        unreadCount = unreadCount,
                        lastMessage = message,
                        queuePosition = 0L,
                        averageResponseTime = 0L
                    )
                }

                // Parse attender name from displayName for notification
                val attender = q6_2.h(
                    gson,
                    entity.displayName,
                    AttenderInfo::class.java
                ) as AttenderInfo?

                // Create notification message & push the notification
                if (canShowInAppNotification(entity, chat, true)) {
                    // Checked before the insert below, so the message is not yet stored. Image and
                    // Video get their own strings with the attender name, and every other type
                    // uses the file string.
                    val message1 = when (message.messageType) {
                        Message.Type.Image -> application.getString(
                            R.string.livechat_notification_messages_shared_image,
                            attender?.name
                        )

                        Message.Type.Video -> application.getString(
                            R.string.livechat_notification_messages_shared_video,
                            attender?.name
                        )

                        else -> application.getString(
                            R.string.livechat_notification_messages_shared_file,
                            attender?.name
                        )
                    }
                    // The params are built from the raw arguments plus any "lmsguid" in params.
                    showPushNotification(
                        entity,
                        message1,
                        buildNotificationParams(
                            action,
                            entity.displayName,
                            ruid,
                            realfname,
                            meta,
                            id,
                            dname,
                            params?.get("lmsguid")?.toString()
                        ),
                        true
                    )
                }

                // DB
                messagesLocalDataSource.insertMessage(entity, false)

                // Chat screen UI update
                sendRefreshChatBroadcast(chidStr, shouldRefresh = true)
            }
            // Runs whether or not the chat was found.
            LauncherUtil.refreshLauncher(false)
        }
    }

    /**
     * Stores a bot reply as a typing entry and queues it with its typing delay for the queue
     * processor. Duplicates, matched by chat id and message id, leave without storing or queuing.
     */
    suspend fun onBotMessage(
        id: String,
        uid: String,
        wuid: String,
        action: String,
        optime: Any?,
        dname: String,
        fileid: String,
        realfname: String,
        type: Boolean?,
        msg: String,
        meta: Any?,
        attachments: String,
        params: Hashtable<String, Any?>
    ) {
        CoroutineMutexes.messageMutex.withLock {
            // Parsed the same way as in onTextMessage: malformed JSON throws, and a non-object
            // gives a null acknowledgement key.
            val stream =
                JsonElementUtils.asJsonObjectOrNull(JsonParser.parseString(msg))
            val acknowledgementKey =
                JsonElementUtils.asStringOrNull(stream?.get("38"))
            var chat: SalesIQChat? = LiveChatUtil.getChat(LiveChatUtil.getChatid(id))
            if (chat == null) {
                chat = conversationsLocalDataSource
                    .getChatFromAcknowledgementKey(
                        acknowledgementKey
                    )
            }
            // isTyping=true marks the stored row as still typing until the queue processes it.
            val entity = HashtableToEntityMapper.map(
                id,
                chat?.chid,
                chat,
                null,
                uid,
                wuid,
                action,
                optime,
                dname,
                fileid,
                meta,
                params
            ).copy(isTyping = true)
            // Must run before the insert, because a redelivered event would otherwise be stored
            // and queued twice.
            val exists = messagesLocalDataSource.containsMessage(
                entity.chatId,
                entity.messageId
            )
            if (exists.data == true) {
                // Leaves the lock without queuing or starting a processor.
                return@withLock
            }
            messagesLocalDataSource.insertMessage(entity, false)
            // The typing delay in meta is in seconds, and defaults to 3 when meta or the field is
            // missing. For example, typingDelay 2 gives 2000 ms.
            val botReplyDelay = q6_2.h(gson, entity.meta, Message.Meta::class.java) as Message.Meta?
            val delayInSeconds = botReplyDelay?.typingDelay ?: 3L //Fetch typing delay of meta
            val delayInMillis = delayInSeconds * 1000L //Convert to millisecond
            //Move the pushing bot message into Queue
            botTypingMessageQueue.send(Pair(delayInMillis, entity))
            // Called for each queued message, so every call adds one processor to the chain behind
            // the previous job.
            startBotQueueProcessor()
        }
    }

    // Starts a queue processor that runs once the previous one has finished
    private fun startBotQueueProcessor() {
        // A running processor may pick up new items itself. Items are handled one at a time, so
        // delays add up: two 3 s messages queued together finish about 6 s after they were queued.
        botQueueJob.let { previous ->
            botQueueJob = AppDispatchers.IO.launch {
                // Waits for the previous processor, so two processors never drain the channel at
                // the same time.
                previous?.join()
                // Each queued bot message types for its delay (runBotQueue); a run takes what is queued
                // so far, and messages sent meanwhile are taken by the next run.
                @OptIn(ExperimentalCoroutinesApi::class)
                while (!botTypingMessageQueue.isEmpty) runBotQueue()
            }
        }
    }

    /** The operator reopened the chat: its reopen message is stored and the chat is attended again. */
    internal suspend fun launchReOpen() {
        // Does nothing when no reopen message is stored.
        val entity = reOpenMessageEntity ?: return
        // Cleared before the insert, so a second call cannot store the same message twice.
        reOpenMessageEntity = null
        messagesLocalDataSource.insertMessage(entity, false)
        // The chat is read after the insert. If it is missing, the message stays stored but no
        // attend or conversation update happens.
        val chat = LiveChatUtil.getChat(entity.chatId) ?: return
        val message = MessageMapper.toMessage(entity, application, gson)
        // Applies the attended rules, status 2 and the connected banner, using the reopen
        // message's operation user.
        onChatAttended(chat, message, entity)
        conversationsLocalDataSource.updateConversation(chat.chid, lastMessage = message)
    }

    /** The conversation ended (status 4) at the end message's time; that message is its last, counted unread. */
    internal suspend fun onChatEnd(chat: SalesIQChat?, message: Message, entity: MessageEntity) {
        // A null chat is ignored. Otherwise status and end time change on the in-memory chat, and
        // the chat stops being tracked as waiting.
        chat ?: return
        chat.status = 4
        chat.chatEndTime = entity.time.serverTime
        WaitingChatTracker.untrack(chat.chid)
        // Positional arguments: chat id, server time, unread plus one and the end message as last
        // message.
        conversationsLocalDataSource.updateConversation(chat.chid, message.serverTime, chat.unreadCount + 1, message)
    }

    /** The operator blocked or unblocked the visitor: the conversation moves to the message, counted unread. */
    internal suspend fun onVisitorBlock(chat: SalesIQChat?, message: Message) = updateUnreadCount(chat, message)

    internal suspend fun onVisitorUnblock(chat: SalesIQChat?, message: Message) = updateUnreadCount(chat, message)

    /** The "module" value of an info message event: what happened to the conversation. */
    enum class InfoMessageModule(val value: String) {
        // Each constant holds the exact "module" string that the event carries.
        ReOpen("reopen"), AcceptTransfer("accept_transfer"), AcceptForward("accept_forward"), Missed("missed"),
        Forward("forward"), Transfer("transfer"), Join("join"), Leave("leave"), Invite("invite"), End("end"),
        Block("block"), Unblock("unblock")
    }

    /**
     * Static entry points that take the handler explicitly and delegate to its instance methods.
     */
    companion object {
        /** An operator accepted the transfer or forward: attender (with [attenderMail]), department, last message. */
        internal suspend fun onChatTransferAccept(chat: SalesIQChat?, handler: WmsConversationsEventsHandler, message: Message, attenderMail: String?) {
            // The email is set only when non-null, and only on the in-memory chat object, before
            // the conversation update.
            attenderMail?.let { chat?.attenderEmail = it }
            // The reference chat id comes from the message itself.
            handler.onChatTransferAccept(chat, message, message.rChatId)
        }

        /** The chat is being transferred: the transferring operator's details and the time move on. */
        internal suspend fun onChatTransfer(chat: SalesIQChat?, handler: WmsConversationsEventsHandler, message: Message, chid: String?) =
            handler.updateAttenderDetails(chat, message, chid)

        /** An operator (or a monitor) joined the conversation. */
        internal suspend fun onOperatorJoin(chat: SalesIQChat?, handler: WmsConversationsEventsHandler, message: Message, chid: String?) =
            handler.onChatParticipantUpdate(chat, message, chid)

        /** An operator left: the attender stays, the conversation moves to the message, counted unread. */
        internal suspend fun onOperatorLeave(chat: SalesIQChat?, handler: WmsConversationsEventsHandler, message: Message, chid: String?) =
            handler.updateUnreadCount(chat, message)

        // Shared handler instance and the lock guarding its creation
        @JvmField
        var instance: WmsConversationsEventsHandler? = null

        /**
         * A plain object used only as a monitor to synchronize on.
         */
        @JvmField
        val lock = Any()
    }
}

/** The entries queued so far, taken off the queue; entries sent later stay for the next read. */
internal val <E> Channel<E>.value: List<E>
    get() = generateSequence { tryReceive().getOrNull() }.toList()
