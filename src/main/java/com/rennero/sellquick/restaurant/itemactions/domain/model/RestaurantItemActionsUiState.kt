package com.rennero.sellquick.restaurant.itemactions.domain.model

import com.rennero.sellquick.product.domain.model.Product

/**
 * The restaurant item screen's state: the menu item ([product], with its SKU rows), the quantity
 * chosen, the modifier options the item offers, and [derived], the line total the quantity gives.
 */
data class RestaurantItemActionsUiState(
    val product: Product? = null,
    val quantity: Double = 1.0,
    val modifiers: List<String> = emptyList(),
    val derived: Double = 0.0,
)
