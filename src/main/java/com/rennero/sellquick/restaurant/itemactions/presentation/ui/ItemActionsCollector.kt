package com.rennero.sellquick.restaurant.itemactions.presentation.ui

import kotlinx.coroutines.flow.FlowCollector

/** The restaurant item screen's collectors: [kind] 0 the added-item events, 1 the line total, 2 the item. */
internal class ItemActionsCollector(
    private val activity: RestaurantItemActionsActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> activity.onItemAdded()
            else -> activity.refreshItemActionsUi()
        }
    }
}
