/*
 * Builds a SQL clause that matches one message_type, doubling any single quotes so they are
 * escaped.
 */
package com.zoho.livechat.android.modules.messages.data.local

internal object FileMessagesQueryCondition : (String) -> String {
    override fun invoke(messageType: String): String = "message_type = '${messageType.replace("'", "''")}'"
}
