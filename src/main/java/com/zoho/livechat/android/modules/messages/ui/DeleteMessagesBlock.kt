/*
 * Deletes a chat's messages of a single Message.Type by calling delete on the deleteMessagesLazy
 * use case itself, not on its repository.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.messages.domain.entities.Message

internal class DeleteMessagesBlock(
    private val chatId: String,
    private val type: Message.Type
) {
    suspend operator fun invoke() {
        MessagesUtil.deleteMessagesLazy.value.delete(chatId, type)
    }
}
