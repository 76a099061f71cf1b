package com.rennero.sellquick.restaurant.online_orders.presentation.common

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Ends an order's recently-completed hold after [HOLD_MILLIS]: the id leaves the recent set and its job the map. */
class `FaOrderActionCoordinator$holdAsRecentlyCompleted$2`(
    private val coordinator: FaOrderActionCoordinator,
    private val orderId: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(HOLD_MILLIS)
        while (true) {
            val value = coordinator.recentOrderIds.value
            @Suppress("UNCHECKED_CAST")
            if (coordinator.recentOrderIds.k(value, (value as Set<Any?>) - orderId)) break
        }
        coordinator.recentlyCompleted.remove(orderId)
    }

    companion object {
        const val HOLD_MILLIS = 3000L
    }
}
