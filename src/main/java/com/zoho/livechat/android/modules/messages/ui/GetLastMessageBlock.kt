/*
 * Fetches the last message of a chat for an acknowledgement key, with the third flag false, and
 * returns only the result's data.
 */
package com.zoho.livechat.android.modules.messages.ui

internal class GetLastMessageBlock(
    private val acknowledgementKey: String,
    private val chatId: String
) {
    suspend operator fun invoke() =
        MessagesUtil.getLastMessageLazy.value.repository.getLastMessage(chatId, acknowledgementKey, false).data
}
