/*
 * Builds a SQL clause that excludes one message_id, doubling any single quotes so they are
 * escaped.
 */
package com.zoho.livechat.android.modules.messages.data.local

internal object DeleteMessagesExceptCondition : (String) -> String {
    override fun invoke(messageId: String): String = "message_id != '${messageId.replace("'", "''")}'"
}
