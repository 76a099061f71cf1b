/*
 * Marks a chat's pending messages as failed through the repository's localDataSource rather than
 * the repository itself.
 */
package com.zoho.livechat.android.modules.messages.ui

internal class FailUnsentMessagesBlock(private val chatId: String) {
    suspend operator fun invoke() {
        MessagesUtil.failPendingMessagesLazy.value.repository.localDataSource.failPendingMessages(chatId)
    }
}
