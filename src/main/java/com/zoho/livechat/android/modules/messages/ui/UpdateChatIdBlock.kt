/*
 * Calls the local data source's updateChatId with previousChatId first, chatId fourth, and null
 * elsewhere.
 */
package com.zoho.livechat.android.modules.messages.ui

internal suspend fun updateChatIdBlock(previousChatId: String, chatId: String) {
    MessagesUtil.updateMessageChatIdLazy.value.messagesRepository.localDataSource.updateChatId(previousChatId, null, null, chatId, null)
}
