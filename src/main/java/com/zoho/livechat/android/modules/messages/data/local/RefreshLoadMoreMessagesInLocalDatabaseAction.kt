/*
 * Calls the same refreshLoadMoreMessages as RefreshLoadMoreMessagesAndInsertMessagesAction,
 * passing the chat id and offset straight through.
 */
package com.zoho.livechat.android.modules.messages.data.local

internal class RefreshLoadMoreMessagesInLocalDatabaseAction(
    private val dataSource: MessagesLocalDataSource
) : (String, Long) -> Any? {
    override fun invoke(_chatId: String, fetchOffset: Long): Any? =
        dataSource.refreshLoadMoreMessages(_chatId, fetchOffset)
}
