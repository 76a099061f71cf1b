/*
 * Passes a chat-pickup event table to LiveChatConversations.handleChatPickup while holding the
 * shared coroutine mutex, so it cannot interleave with the other handlers that take that lock.
 */
package com.zoho.livechat.android.modules.conversations.data.wms.handlers

import com.zoho.livechat.android.coroutines.CoroutineMutexes
import com.zoho.livechat.android.utils.LiveChatConversations
import java.util.Hashtable
import kotlinx.coroutines.sync.withLock

internal suspend fun WmsConversationsEventsHandler.onChatPickup(messageTable: Hashtable<String, Any>) {
    CoroutineMutexes.mutex.withLock {
        LiveChatConversations.handleChatPickup(messageTable)
    }
}
