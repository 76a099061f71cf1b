/*
 * Takes a forward-support event; the body is empty, so it has no effect.
 */
package com.zoho.livechat.android.modules.conversations.data.wms.handlers

import java.util.Hashtable

internal suspend fun WmsConversationsEventsHandler.onForwardSupport(messageTable: Hashtable<String, Any?>) {
}
