/*
 * Fetches one message from the getMessageLazy repository and returns its data; the call order is
 * messageUID, conversationId, rChatId, unlike the constructor's.
 */
package com.zoho.livechat.android.modules.messages.ui

internal class GetMessageBlock(
    private val conversationId: String,
    private val rChatId: String,
    private val messageUID: String
) {
    suspend operator fun invoke() =
        MessagesUtil.getMessageLazy.value.repository.getMessage(messageUID, conversationId, rChatId).data
}
