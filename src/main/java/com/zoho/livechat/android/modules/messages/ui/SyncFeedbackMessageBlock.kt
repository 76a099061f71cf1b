/*
 * Forwards a message to updateFeedbackMessage on the repository held by MessagesUtil's feedback
 * use case.
 */
package com.zoho.livechat.android.modules.messages.ui

import com.zoho.livechat.android.modules.messages.domain.entities.Message

internal suspend fun syncFeedbackMessageBlock(message: Message) {
    MessagesUtil.updateFeedbackMessageLazy.value.messagesRepository.updateFeedbackMessage(message)
}
