package com.zoho.livechat.android.modules.messages.ui

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.provider.MobilistenInitProvider

/** Tells the open chat screen to show the chat's new state (its messages are re-read). */
internal class ChatUpdateRunnable(private val chat: SalesIQChat) : Runnable {
    override fun run() {
        val context = MobilistenInitProvider.getApplication() ?: return
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("receivelivechat").apply {
            putExtra("message", "refreshchat")
            putExtra("chid", chat.chid)
        })
    }
}
