/*
 * Fetches a chat's last message with a null acknowledgement key and the flag true, returning only
 * the data.
 */
package com.zoho.livechat.android.modules.messages.ui

internal class GetLastOperatorMessageBlock(
    private val chatId: String
) {
    suspend operator fun invoke() =
        MessagesUtil.getLastMessageLazy.value.repository.getLastMessage(chatId, null, true).data
}
