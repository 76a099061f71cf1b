/*
 * Forwards uiState.product to an ItemActionsCollector with index 2, including the current value
 * but skipping consecutive equal values.
 */
package com.rennero.sellquick.restaurant.itemactions.presentation.ui

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun RestaurantItemActionsActivity.collectProductState() {
    viewModel().uiState.map { it.product }.distinctUntilChanged().collect(ItemActionsCollector(this, 2))
}
