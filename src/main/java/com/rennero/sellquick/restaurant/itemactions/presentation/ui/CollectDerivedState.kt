/*
 * Forwards changes of uiState.derived to an ItemActionsCollector with index 1, where drop(1) skips
 * the value present when collection starts.
 */
package com.rennero.sellquick.restaurant.itemactions.presentation.ui

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

internal suspend fun RestaurantItemActionsActivity.collectDerivedState() {
    viewModel().uiState.map { it.derived }.distinctUntilChanged().drop(1).collect(ItemActionsCollector(this, 1))
}
