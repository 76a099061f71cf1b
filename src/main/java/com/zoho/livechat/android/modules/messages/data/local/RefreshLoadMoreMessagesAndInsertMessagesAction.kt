/*
 * Wraps MessagesLocalDataSource.refreshLoadMoreMessages as a function of chat id and fetch offset,
 * returning its result unchanged.
 */
package com.zoho.livechat.android.modules.messages.data.local

internal class RefreshLoadMoreMessagesAndInsertMessagesAction(
    private val dataSource: MessagesLocalDataSource
) : (String, Long) -> Any? {
    override fun invoke(_chatId: String, fetchOffset: Long): Any? =
        dataSource.refreshLoadMoreMessages(_chatId, fetchOffset)
}
