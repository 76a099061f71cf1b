/*
 * Writes a message's extras to local storage as Gson JSON through the extras use case's
 * repository; null extras are passed as null, not serialized.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.common.ApiClientProvider
import com.zoho.livechat.android.modules.messages.domain.entities.Message

internal suspend fun updateMessageExtrasBlock(chatId: String?, messageId: String?, extras: Message.Extras?) {
    MessagesUtil.updateMessageExtrasLazy.value.messagesRepository.localDataSource.updateMessageExtras(chatId, messageId, extras?.let { ApiClientProvider.gson.toJson(it) })
}
