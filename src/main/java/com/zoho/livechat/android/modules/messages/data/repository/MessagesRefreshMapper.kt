/*
 * Intercepts refreshed message lists on their way to the downstream collector. Each list is
 * remapped by MessageMapper.mapMessages with the repository's application and feedback-card expiry
 * flag before being emitted.
 */
package com.zoho.livechat.android.modules.messages.data.repository

import com.zoho.livechat.android.modules.common.ApiClientProvider
import kotlinx.coroutines.flow.FlowCollector
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import mappers.MessageMapper

/**
 * Maps [List]<[Message]> to [List]<[Message]> using [MessageMapper] and [ApiClientProvider.config].
 */
class MessagesRefreshMapper(
    private val downstream: FlowCollector<List<Message>>,
    private val params: MessagesRepository,
) : FlowCollector<List<Message>> {
    override suspend fun emit(value: List<Message>) {
        // Expiry state and application are fetched from params per emission;
        // ApiClientProvider.gson is supplied as siqConfigs.
        val mapped = MessageMapper.mapMessages(
            list = value,
            application = params.application,
            siqConfigs = ApiClientProvider.gson,
            isFeedbackCardsAlreadyExpired = params.isFeedbackCardExpired,
        )
        // Emission suspends until downstream finishes, keeping refreshes ordered.
        downstream.emit(mapped)
    }
}
