/*
 * Takes a transfer-accept event table; the body is empty, so no state changes and nothing is sent.
 */
package com.zoho.livechat.android.modules.conversations.data.wms.handlers

import android.annotation.SuppressLint
import java.util.Hashtable

@SuppressLint("Recycle")
internal suspend fun WmsConversationsEventsHandler.onChatTransferAccept(messageTable: Hashtable<Any, *>) {
}
