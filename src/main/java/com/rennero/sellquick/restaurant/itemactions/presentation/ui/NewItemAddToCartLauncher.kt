/*
 * A function object that, when invoked, launches handleMappedItemAddToCart on the activity's
 * lifecycle scope, so callers do not need to suspend.
 */
package com.rennero.sellquick.restaurant.itemactions.presentation.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class NewItemAddToCartLauncher(
    private val activity: RestaurantItemActionsActivity,
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.handleMappedItemAddToCart()
        }
    }
}
