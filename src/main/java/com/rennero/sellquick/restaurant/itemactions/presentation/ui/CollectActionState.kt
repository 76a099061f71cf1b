/*
 * Forwards every view-model event to an ItemActionsCollector built with index 0.
 */
package com.rennero.sellquick.restaurant.itemactions.presentation.ui

internal suspend fun RestaurantItemActionsActivity.collectActionState() {
    viewModel().events.collect(ItemActionsCollector(this, 0))
}
