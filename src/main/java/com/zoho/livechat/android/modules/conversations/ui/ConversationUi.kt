package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.conversations.providers.SalesIQConversationDataProvider

/** Conversation settings the host app gives through ZohoSalesIQ.Conversation. */
object ConversationUi {
    @JvmStatic
    @Volatile
    var dataProvider: SalesIQConversationDataProvider? = null

    /** How long a conversation start waits for the data provider's answer. */
    @JvmStatic
    @Volatile
    var dataProviderTimeoutMillis: Long = 5000
}
