/*
 * Returns the first Question-type message of a conversation, or null.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.messages.domain.entities.Message

internal class GetQuestionBlock(private val conversationId: String) {
    suspend operator fun invoke(): Message? {
        // The second argument is null; a null data or an empty list both give null, and with
        // several results only the first is kept.
        return MessagesUtil.getMessagesUseCaseLazy.value.getMessages(conversationId, null, Message.Type.Question)
            .data?.toList()?.firstOrNull()
    }
}
