/*
 * Suspends while MessagesUtil's shared sync use case syncs one message, passing
 * addPreviousMessageTime through unchanged.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.messages.domain.entities.Message

internal suspend fun syncMessageAsyncBlock(message: Message, addPreviousMessageTime: Boolean) {
    MessagesUtil.syncMessageLazy.value.sync(message, addPreviousMessageTime)
}
