package com.zoho.livechat.android.modules.core.ui.helpers

import android.app.Activity
import android.content.Intent
import callbacks.ResultCallback
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.ui.activities.ChatActivity
import com.zoho.salesiqembed.ZohoSalesIQ
import kotlinx.coroutines.CoroutineScope
import results.ResultWrapper
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * The work that opens the chat screen once the check has run: with the openable flag set, or the
 * intent redirected to an existing chat ("open_chat_window"), the chat screen starts with [intent] (for [chatId] unless the intent names a chat) and [callback]
 * gets the chat; otherwise [callback] gets the failure.
 */
internal fun openChatWindow(
    tab: ZohoSalesIQ.Tab,
    chatId: String,
    intent: Intent,
    activity: Activity,
    chatRef: ObjectRef<SalesIQChat>,
    openableFlag: BooleanRef,
    isFromNotification: Boolean,
    callback: ResultCallback<SalesIQChat?>,
): suspend CoroutineScope.() -> Unit = {
    if (openableFlag.element || intent.getBooleanExtra("open_chat_window", false)) {
        if (!intent.hasExtra("chid")) intent.putExtra("chid", chatId)
        intent.putExtra("from_notification", isFromNotification)
        activity.startActivity(intent.setClass(activity, ChatActivity::class.java))
        callback.onResult(ResultWrapper(chatRef.element))
    } else {
        callback.onResult(ResultWrapper(IllegalStateException("The chat can't be opened from the ${tab.name} tab")))
    }
}
