/*
 * Receives socket callbacks on whatever thread makes them, turns each accepted frame into a
 * suspend block run against the event handler, and queues it in an unbounded channel. One
 * coroutine, started when the listener is built, drains that channel, so blocks run one after
 * another in the order they were posted. Frames without a chat id, and custom frames that are not
 * hashtables, are dropped before they are queued. Each block looks up the handler singleton under
 * its lock when it runs, so every listener shares one handler. Callbacks the listener has no use
 * for return Unit.
 */
package com.zoho.livechat.android.modules.conversations.data.wms

import chat.ChatListener
import com.google.android.gms.internal.mlkit_vision_barcode.U6_2
import com.zoho.livechat.android.coroutines.AppDispatchers
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.WmsConversationsEventsHandler
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.WmsConversationsEventsHandlerInfoMessageAction
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.handleMessageDeleted
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.onChatMissed
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.onChatJoined
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.onChatParticipantUpdate
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.onChatPickup
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.onChatTransferAccept
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.onConversationTransferred
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.onForwardSupport
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.onMessageEdited
import com.zoho.livechat.android.modules.conversations.data.wms.handlers.onMessageRead
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import presence.StatusInfo
import java.util.ArrayList
import java.util.Hashtable

/**
 * Hands the live-chat socket's frames ([connection.ConnectionManager]) to the shared
 * [WmsConversationsEventsHandler], one at a time in the order they came: text messages (a bot's, sender
 * starting with "$", as a bot message), attachments, and the custom frames of conversation events, named
 * by their "type": chat_joined, chat_pickup, chat_transferred, chat_transfer_accept,
 * chat_participant_update, forward_support, message_edited, message_deleted, message_read, chat_missed, and
 * info_message (an info message whose "module" says what happened: reopen, accept_transfer, missed, end, ...).
 */
class WmsEventsListener : ChatListener, U6_2 {
    /**
     * Unbounded, so trySend in post does not fail for lack of room; each element is a block that
     * runs with the handler as its receiver.
     */
    private val events = Channel<suspend WmsConversationsEventsHandler.() -> Unit>(Channel.UNLIMITED)

    init {
        // The drain loop is started once per listener and runs in AppDispatchers.scope, so arrival
        // order is kept only among events posted to the same listener.
        AppDispatchers.scope.launch {
            for (event in events) {
                // A failing event is logged and the loop moves on; without runCatching, one thrown
                // exception would end the for loop and no later event would run.
                runCatching { handler().event() }.onFailure { LiveChatUtil.log(it) }
            }
        }
    }

    /**
     * Makes the shared handler the first time it is needed; the lock stops two threads from each
     * creating one and the later one replacing the earlier.
     */
    private fun handler(): WmsConversationsEventsHandler = synchronized(WmsConversationsEventsHandler.lock) {
        WmsConversationsEventsHandler.instance ?: WmsConversationsEventsHandler().also { WmsConversationsEventsHandler.instance = it }
    }

    /**
     * Returns at once without waiting for the event to be handled, so socket callbacks never block
     * on the handler.
     */
    private fun post(event: suspend WmsConversationsEventsHandler.() -> Unit) {
        events.trySend(event)
    }

    /** The frame's extra values, with the message id the entity mapper reads from it. */
    private fun params(result: Hashtable<*, *>?, msgId: String?): Hashtable<String, Any?> = Hashtable<String, Any?>().apply {
        // Keys become strings so the copy fits Hashtable<String, Any?>, and a null result gives an
        // empty table; values copied from a Hashtable are never null, which matters because
        // Hashtable.put throws on null.
        result?.forEach { (key, value) -> put(key.toString(), value) }
        // Put last, so a "msgid" already in result is replaced whenever msgId is not null; a null
        // msgId leaves any copied value in place.
        msgId?.let { put("msgid", it) }
    }

    override fun onTextMessage(
        chid: String?, sender: String?, dname: String?, history: String?, msg: Any?, msgId: String?, msgUid: String?,
        time: String?, nc: Boolean, addInfo: String?, meta: Any?, message: String?, result: Hashtable<*, *>?
    ) {
        // A frame with no chat id is dropped before anything is queued.
        chid ?: return
        // The params table is built here, on the callback's thread, before the block is queued.
        val params = params(result, msgId)
        // The msg payload wins, and the message string is used only when msg is null.
        val content = msg ?: message
        post {
            // The sender decides the path: bot frames go to onBotMessage with the content
            // flattened to a string, and other frames keep the content object as it is.
            if (LiveChatUtil.isBotSender(sender)) {
                // On both paths a missing addInfo is sent as the empty JSON object "{}", and a
                // null dname or msgUid as an empty string.
                onBotMessage(chid, sender!!, dname.orEmpty(), content?.toString().orEmpty(), time, msgUid.orEmpty(), "", "",
                    nc, addInfo ?: "{}", meta, "", params)
            } else {
                // time.orEmpty() fills two argument positions here, and the raw message string is
                // passed as well as the merged content.
                onTextMessage(chid, sender.orEmpty(), dname.orEmpty(), time.orEmpty(), content, time.orEmpty(),
                    msgUid.orEmpty(), "", nc, addInfo ?: "{}", meta, message.orEmpty(), params)
            }
        }
    }

    override fun onAttach(
        chid: String?, sender: String?, dname: String?, msg: Any?, msgId: String?, msgUid: String?, history: String?,
        mod: String?, nc: Boolean, time: String?, addInfo: String?, meta: Any?, message: String?, result: Hashtable<*, *>?
    ) {
        chid ?: return
        // A map-shaped msg is also stored under "attachment", so the handler gets the attachment
        // both as the content argument and inside params.
        val params = params(result, msgId).apply { if (msg is Map<*, *>) put("attachment", msg) }
        post {
            // Unlike onTextMessage, time, msgUid, addInfo and message are passed as they are,
            // nulls included.
            onAttachmentMessage(chid, sender.orEmpty(), dname.orEmpty(), msg ?: message, time, msgUid, null, addInfo, meta,
                message, params)
        }
    }

    /**
     * Covers the unchecked casts of the frame table below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCustom(msg: Any?) {
        // A msg that is not a Hashtable returns at once; the frame is copied with string keys and
        // no msgid is added.
        val table = params(msg as? Hashtable<*, *> ?: return, null)
        // The same map under a non-null value type, not a copy, so a change made through either
        // name shows through the other.
        val event = table as Hashtable<String, Any>
        post {
            // An unknown or missing type is only logged. For info_message, "mtype" is set to the
            // info-message type only when the frame has none; the action gets the chat id, the
            // table and this handler, and is then invoked with AppDispatchers.scope.
            when (table["type"]) {
                "chat_joined" -> onChatJoined(event)
                "chat_pickup" -> onChatPickup(event)
                "chat_transferred" -> onConversationTransferred(event)
                "chat_transfer_accept" -> onChatTransferAccept(table as Hashtable<Any, *>)
                "chat_participant_update" -> onChatParticipantUpdate(table)
                "forward_support" -> onForwardSupport(table)
                "message_edited" -> onMessageEdited(table)
                "message_deleted" -> handleMessageDeleted(table)
                "message_read" -> onMessageRead(table)
                "chat_missed" -> onChatMissed(event)
                "info_message" -> WmsConversationsEventsHandlerInfoMessageAction(getChatId(table),
                    table.apply { putIfAbsent("mtype", Message.Type.InfoMessage.stringValue) }, this)(AppDispatchers.scope)
                else -> LiveChatUtil.log("WMS | custom frame not handled: " + table["type"])
            }
        }
    }

    /**
     * This and the callbacks below are required by the listener interfaces but do nothing, so
     * frames of these kinds are not passed to the handler by this listener.
     */
    override fun onJoin(chid: String?, title: String?, history: String?, users: ArrayList<*>?, blockpns: String?,
                        addInfo: String?, pcount: String?, addInfoTbl: Hashtable<*, *>?) = Unit

    override fun onUserOnline(chid: String?, uname: String?, dname: String?, status: StatusInfo?) = Unit

    override fun onUserOffline(chid: String?, uname: String?, dname: String?, status: StatusInfo?) = Unit

    override fun onMemberAdd(chid: String?, oprUser: String?, oprName: String?, users: ArrayList<*>?, pcount: String?,
                             time: String?, addInfoTbl: Hashtable<*, *>?) = Unit

    override fun onMemberDelete(chid: String?, oprUser: String?, oprName: String?, users: ArrayList<*>?, pcount: String?,
                                time: String?, addInfoTbl: Hashtable<*, *>?) = Unit

    override fun onInvite(chid: String?, zuid: String?, nname: String?) = Unit

    override fun onRemove(chid: String?, zuid: String?, nname: String?) = Unit

    /**
     * Info messages reach the handler only as info_message custom frames; this callback drops
     * them.
     */
    override fun onInfoMessage(chid: String?, mode: String?, access: String?, title: String?, oprZuid: String?,
                               oprNname: String?, users: Any?, time: String?, msgUid: String?, addInfo: String?,
                               ctype: String?, customGroup: String?, opContext: Hashtable<*, *>?) = Unit

    override fun onTyping(chid: String?, uname: String?) = Unit

    override fun onIdle(chid: String?, uname: String?) = Unit

    override fun onTextEntered(chid: String?, uname: String?) = Unit

    override fun onInfo(mtype: Int, msg: Any?) = Unit

    override fun onCrossProduct(msg: Any?) = Unit

    override fun onZohoMessage(msg: Any?) = Unit

    override fun onAcs(msg: Any?) = Unit

    override fun onPex(msgTable: Hashtable<*, *>?) = Unit
}
