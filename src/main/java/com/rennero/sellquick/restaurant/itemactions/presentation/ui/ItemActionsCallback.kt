package com.rennero.sellquick.restaurant.itemactions.presentation.ui

import com.rennero.sellquick.domain.cart.ProductSKU
import functions.ResultCallback

/** Told by the item pickers (ItemSelection) once the item went to the cart. */
internal class ItemActionsCallback(private val activity: RestaurantItemActionsActivity) : ResultCallback {
    override fun invoke(value: Any?): Any {
        activity.viewModel().onItemAdded(value as ProductSKU)
        return Unit
    }
}
