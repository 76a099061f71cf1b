package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.conversations.data.repositories.ConversationsRepository
import com.zoho.livechat.android.modules.conversations.providers.SalesIQConversationDataProvider
import com.zoho.livechat.android.provider.MobilistenInitCompanion
import com.zoho.livechat.android.utils.LiveChatUtil

/** Conversation settings the host app gives through ZohoSalesIQ.Conversation. */
object ConversationUi {
    @JvmStatic
    @Volatile
    var dataProvider: SalesIQConversationDataProvider? = null

    /** How long a conversation start waits for the data provider's answer. */
    @JvmStatic
    @Volatile
    var dataProviderTimeoutMillis: Long = 5000

    /** The module's conversations repository, made on first use. */
    @JvmField
    val conversationsRepository: Lazy<ConversationsRepository> =
        lazy { ConversationsRepository.getInstance(MobilistenInitCompanion.provide()!!) }

    /** A waiting visitor's row shows the place in the queue (app settings "queue_position_enabled", on by default). */
    @JvmStatic
    fun isQueuePositionEnabled(): Boolean = LiveChatUtil.getAppSettings().optBoolean("queue_position_enabled", true)
}
