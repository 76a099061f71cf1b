package com.zoho.livechat.android.modules.messages.data.repository

import com.zoho.livechat.android.modules.messages.domain.entities.Message.Status
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the [List]<[Status]> stored under [key] in the emitted map, or an empty list when absent.
 */
class MessageProgressMapper(
    private val downstream: FlowCollector<List<Status>>,
    private val key: String,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Non-map input throws ClassCastException; a missing key or null value emits an empty
        // list.
        val statusList = (value as HashMap<*, *>)[key] as List<Status>? ?: emptyList()
        downstream.emit(statusList)
    }
}
