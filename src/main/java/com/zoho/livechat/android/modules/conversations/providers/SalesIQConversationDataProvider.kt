package com.zoho.livechat.android.modules.conversations.providers

import models.Conversation

/**
 * What the host app implements to hand extra fields to a conversation: display fields shown to the
 * operator, secret fields sent but not shown. Each may answer at once, or return null and answer
 * through the callback.
 */
interface SalesIQConversationDataProvider {
    fun getDisplayFields(conversation: Conversation): Map<String, Any?>? = null

    fun getDisplayFields(conversation: Conversation, callback: (Map<String, Any?>?) -> Unit) = callback(null)

    fun getSecretFields(conversation: Conversation): Map<String, Any?>? = null

    fun getSecretFields(conversation: Conversation, callback: (Map<String, Any?>?) -> Unit) = callback(null)
}
