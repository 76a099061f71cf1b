/*
 * Sits between a flow and its downstream collector. Each message list it receives goes through
 * MessageMapper.mapMessages, using the repository's application and feedback-card expiry flag, and
 * only the mapped list is passed on.
 */
package com.zoho.livechat.android.modules.messages.data.repository

import com.zoho.livechat.android.modules.common.ApiClientProvider
import kotlinx.coroutines.flow.FlowCollector
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import mappers.MessageMapper

/**
 * Maps [List]<[Message]> to [List]<[Message]> using [MessageMapper] and [ApiClientProvider.config].
 */
class LastMessagesMapper(
    private val downstream: FlowCollector<List<Message>>,
    private val params: MessagesRepository,
) : FlowCollector<List<Message>> {
    override suspend fun emit(value: List<Message>) {
        // The repository values are read on every emission, and ApiClientProvider.gson is passed
        // as siqConfigs.
        val mapped = MessageMapper.mapMessages(
            list = value,
            application = params.application,
            siqConfigs = ApiClientProvider.gson,
            isFeedbackCardsAlreadyExpired = params.isFeedbackCardExpired,
        )
        // Suspends until downstream has handled the mapped list; the raw input is never forwarded.
        downstream.emit(mapped)
    }
}
