/*
 * A suspending entry point that only delegates to renderItemActions.
 */
package com.rennero.sellquick.restaurant.itemactions.presentation.ui

internal suspend fun RestaurantItemActionsActivity.refreshItemActionsUi() {
    renderItemActions()
}
