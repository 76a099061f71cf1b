/*
 * Turns one WMS info message table into a message entity and a domain message, then routes it by
 * its module value. Inside the shared coroutine mutex the steps run in a fixed order: resolve the
 * chat, store or set aside the entity, sync history for accepted transfers or forwards, run the
 * module handler on the shared WmsConversationsEventsHandler, then refresh the launcher and
 * broadcast. Only the ReOpen path hands work to another coroutine.
 */
package com.zoho.livechat.android.modules.conversations.data.wms.handlers

import com.zoho.livechat.android.coroutines.AppDispatchers
import com.zoho.livechat.android.coroutines.CoroutineMutexes
import com.zoho.livechat.android.modules.common.ui.LauncherUtil
import com.zoho.livechat.android.utils.AppFlags
import com.zoho.livechat.android.utils.LiveChatUtil
import java.util.Hashtable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import mappers.toMessageEntity
import mappers.MessageMapper

/**
 * Handles an info message received over WMS: stores it, applies the module specific
 * conversation update and broadcasts a chat refresh, all while holding the shared mutex.
 */
internal class WmsConversationsEventsHandlerInfoMessageAction(
    private val wmsChatId: String?,
    private val messageTable: Hashtable<String, Any?>,
    private val handler: WmsConversationsEventsHandler
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        CoroutineMutexes.mutex.withLock {
        // A null chat id ends the locked block at once, so nothing is stored and no broadcast is
        // sent.
        val chatId = wmsChatId ?: return@withLock
        // chid may be null. The conversation update and sync steps check it first, while the other
        // handlers receive it as it is.
        val chid = LiveChatUtil.getChatid(chatId)
        val chat = LiveChatUtil.getChat(chid)
        val messageEntity = messageTable.toMessageEntity(chatId)
        val message = MessageMapper.toMessage(messageEntity, handler.application, handler.gson)
        // A missing or unknown module string gives null. Null skips every module branch but still
        // stores the message and broadcasts.
        val module = WmsConversationsEventsHandler.InfoMessageModule.entries.firstOrNull { it.value == messageTable["module"]?.toString() }

        when (module) {
            WmsConversationsEventsHandler.InfoMessageModule.ReOpen -> {
                // The entity is kept on the handler instead of being inserted here. launchReOpen
                // runs in AppDispatchers.scope, so it is not held by this mutex and may run after
                // the block releases it.
                handler.reOpenMessageEntity = messageEntity
                AppDispatchers.scope.launch {
                    handler.launchReOpen()
                }
            }
            else -> {
                handler.messagesLocalDataSource.insertMessage(messageEntity, false)
            }
        }

        // True only for AcceptTransfer and AcceptForward. A null module gives false.
        val isAccepted = module?.let { listOf(WmsConversationsEventsHandler.InfoMessageModule.AcceptTransfer, WmsConversationsEventsHandler.InfoMessageModule.AcceptForward).contains(it) } ?: false

        if (isAccepted && chid != null)  {
            // Stored messages are synced up to this message's server time before the accept
            // handler runs.
            handler.messagesLocalDataSource.syncMessagesTill(messageEntity.time.serverTime, chid, true)
        }

        when (module) {
            WmsConversationsEventsHandler.InfoMessageModule.AcceptTransfer -> {
                val attenderMail = messageTable["attenderemail"]?.toString()
                WmsConversationsEventsHandler.onChatTransferAccept(chat, handler, message, attenderMail)
            }
            WmsConversationsEventsHandler.InfoMessageModule.Missed -> {
                if (chid != null) {
                    // The unread count becomes the cached chat's count plus one, so 3 becomes 4.
                    // With no cached chat it is passed as null.
                    handler.conversationsLocalDataSource.updateConversation(
                        chid,
                        message.serverTime,
                        unreadCount = chat?.let { it.unreadCount + 1 }
                    )
                }
            }
            WmsConversationsEventsHandler.InfoMessageModule.AcceptForward -> {
                val attenderMail = messageTable["attenderemail"]?.toString()
                WmsConversationsEventsHandler.onChatTransferAccept(chat, handler, message, attenderMail)
            }
            WmsConversationsEventsHandler.InfoMessageModule.Forward -> {
                handler.onForwardSupport(chid, messageTable, message)
            }
            WmsConversationsEventsHandler.InfoMessageModule.Transfer -> {
                WmsConversationsEventsHandler.onChatTransfer(chat, handler, message, chid)
            }
            WmsConversationsEventsHandler.InfoMessageModule.Join -> {
                WmsConversationsEventsHandler.onOperatorJoin(chat, handler, message, chid)
            }
            WmsConversationsEventsHandler.InfoMessageModule.Leave -> {
                WmsConversationsEventsHandler.onOperatorLeave(chat, handler, message, chid)
            }
            WmsConversationsEventsHandler.InfoMessageModule.Invite -> {
                if (chid != null) {
                    handler.conversationsLocalDataSource.updateConversation(chid, message.serverTime)
                }
            }
            WmsConversationsEventsHandler.InfoMessageModule.End -> {
                handler.onChatEnd(chat, message, messageEntity)
            }
            WmsConversationsEventsHandler.InfoMessageModule.Block -> {
                handler.onVisitorBlock(chat, message)
            }
            WmsConversationsEventsHandler.InfoMessageModule.Unblock -> {
                handler.onVisitorUnblock(chat, message)
            }
            else -> { }
        }

        // Missed leaves the notification flag and the launcher as they are. Every other module,
        // null included, clears the flag and refreshes the launcher.
        if (module != WmsConversationsEventsHandler.InfoMessageModule.Missed) {
            AppFlags.state.chatNotification = false
            LauncherUtil.refreshLauncher(false)
        }
        // This is sent for every module. isAccepted tells receivers whether the message was an
        // accepted transfer or forward.
        handler.sendRefreshChatBroadcast(messageEntity.chatId, messageEntity.acknowledgementKey, messageEntity, true, isAccepted)
    }
    }
}
