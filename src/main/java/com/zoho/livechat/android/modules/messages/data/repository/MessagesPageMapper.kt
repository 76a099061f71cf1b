/*
 * Forwards each emitted page of messages to the downstream collector, after
 * MessageMapper.mapMessages has mapped it with the repository's application and feedback-card
 * expiry state.
 */
package com.zoho.livechat.android.modules.messages.data.repository

import com.zoho.livechat.android.modules.common.ApiClientProvider
import kotlinx.coroutines.flow.FlowCollector
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import mappers.MessageMapper

/**
 * Maps [List]<[Message]> to [List]<[Message]> using [MessageMapper] and [ApiClientProvider.config].
 */
class MessagesPageMapper(
    private val downstream: FlowCollector<List<Message>>,
    private val params: MessagesRepository
) : FlowCollector<List<Message>> {
    override suspend fun emit(value: List<Message>) {
        // Settings are taken from params at call time, so each page reflects the current flag; the
        // shared gson serves as siqConfigs.
        val mapped = MessageMapper.mapMessages(
            list = value,
            application = params.application,
            siqConfigs = ApiClientProvider.gson,
            isFeedbackCardsAlreadyExpired = params.isFeedbackCardExpired
        )
        // Downstream sees only mapped pages, one per upstream emission, in order.
        downstream.emit(mapped)
    }
}
