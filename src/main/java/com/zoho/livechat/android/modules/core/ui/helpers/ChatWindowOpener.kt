/*
 * Takes the result of a check on whether a chat can be opened, prepares the intent from it, then
 * launches openChatWindow on AppDispatchers.scope. A success with true adds waiting-chat details,
 * and a CHAT_ALREADY_EXISTS error points the intent at the existing chat.
 */
package com.zoho.livechat.android.modules.core.ui.helpers

import results.ResultWrapper
import callbacks.ResultCallback
import results.ApiErrorEvent

import android.app.Activity
import android.content.Intent

import com.zoho.livechat.android.coroutines.AppDispatchers
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.conversations.data.local.entities.WaitingChatDetails
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ZohoSalesIQ

import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

import kotlinx.coroutines.launch

class ChatWindowOpener(
    private val openableFlag: BooleanRef,
    private val intent: Intent,
    private val waitingChatRef: ObjectRef<WaitingChatDetails>,
    private val chatId: String,
    private val isWaitingChatMode: Boolean,
    private val tab: ZohoSalesIQ.Tab,
    private val activity: Activity,
    private val chatRef: ObjectRef<SalesIQChat>,
    private val isFromNotification: Boolean,
    private val callback: ResultCallback<SalesIQChat?>
) : ResultCallback<Boolean?> {
    override fun onResult(result: ResultWrapper<Boolean?>) {
        // The flag stays true only if it was already true and this result is a success with true;
        // a null or false result clears it, and nothing here sets it back.
        openableFlag.element = openableFlag.element && result.isSuccess && result.data == true
        if (result.isSuccess) {
            if (result.data == true) {
                WaitingChatNavigator.putWaitingChatDetails(intent, isWaitingChatMode, waitingChatRef.element)
            }
        } else if (result.error == ApiErrorEvent.CHAT_ALREADY_EXISTS) {
            // Fall back to the given id when no matching chat is stored locally
            val existingChat = LiveChatUtil.getChatWithAnyId(this@ChatWindowOpener.chatId)
            // These extras are set only for the CHAT_ALREADY_EXISTS error, so other failures leave
            // the intent unchanged.
            intent.putExtra("open_chat_window", true)
            intent.putExtra("chid", existingChat?.getChid() ?: this@ChatWindowOpener.chatId)
            intent.putExtra(
                "acknowledgement_key",
                existingChat?.getConvID() ?: this@ChatWindowOpener.chatId
            )
        }
        // This runs after every result, including failures, so openChatWindow receives the updated
        // flag and any extras set above.
        AppDispatchers.scope.launch(
            block = openChatWindow(
                tab,
                chatId,
                intent,
                activity,
                chatRef,
                openableFlag,
                isFromNotification,
                callback
            )
        )
    }
}
