/*
 * Runs the same sync as syncMessageAsyncBlock with addPreviousMessageTime fixed to false, and
 * returns sync's result.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.messages.domain.entities.Message

internal suspend fun syncMessageBlock(message: Message) =
    MessagesUtil.syncMessageLazy.value.sync(message, false)
