/*
 * Fetches the product map, stores it and applies it to the current SKU, then starts add-to-cart; a
 * null map stops before any of this.
 */
package com.rennero.sellquick.restaurant.itemactions.presentation.ui

internal suspend fun RestaurantItemActionsActivity.handleMappedItemAddToCart() {
    val map = RestaurantItemActionsActivity.fetchProductMap(this) ?: return
    viewModel().batchMap = map
    viewModel().applyBatchMap(currentSku(), map)
    handleAddToCart()
}
