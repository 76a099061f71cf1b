package com.zoho.livechat.android.modules.messages.ui

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlin.jvm.internal.Ref

/** The "join/share now" link of a remote-assistance invite: opens the session's URL. */
class RemoteAssistanceSpan(private val url: Ref.ObjectRef<String>, private val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        url.element?.let { LiveChatUtil.openUrl(it) }
    }
}
