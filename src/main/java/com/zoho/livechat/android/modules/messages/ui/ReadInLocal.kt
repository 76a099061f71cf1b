/*
 * Updates the stored read flag for a chat's messages at the given time; it touches only the local
 * data source, not the server.
 */
package com.zoho.livechat.android.modules.messages.ui

internal suspend fun readInLocal(chatId: String, time: Long, read: Boolean) {
    MessagesUtil.readMessageLazy.value.repository.getLocalDataSource().updateReadStatus(time, chatId, read)
}
