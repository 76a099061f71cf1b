/*
 * Deletes a chat's messages for one conversation by passing both ids to the repository held by the
 * deleteMessagesLazy use case.
 */
package com.zoho.livechat.android.modules.messages.ui

internal class DeleteAllMessagesBlock(
    private val chatId: String,
    private val conversationId: String
) {
    suspend operator fun invoke() {
        MessagesUtil.deleteMessagesLazy.value.repository
            .deleteMessages(chatId, conversationId)
    }
}
