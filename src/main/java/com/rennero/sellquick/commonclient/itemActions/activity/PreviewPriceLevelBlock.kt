/*
 * Starts a price-level preview for the activity's selected item. It takes the quantity, the
 * selected level, the net price and the discount and quantity flags from the activity and its view
 * model. The previewed product comes back through a quantity callback.
 */
package com.rennero.sellquick.commonclient.itemActions.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

internal class PreviewPriceLevelBlock(
    private val activity: BaseItemActionsActivity,
    private val effectivePriceLevelId: Long,
) {
    suspend operator fun CoroutineScope.invoke() {
        // Non-numeric or missing values fall back to 0
        val quantity = activity.selectedSku().getPriceLevelValue()?.toIntOrNull() ?: 0
        // The preview gets the activity's lifecycle scope rather than the receiver scope, so its
        // work is tied to the activity's lifecycle.
        activity.viewModel().shoppingCartHelper.previewPriceLevel(
            activity.lifecycleScope,
            activity.viewModel().cart,
            activity.selectedPriceLevel(),
            quantity,
            effectivePriceLevelId,
            activity.netPrice().toDouble(),
            activity.viewModel().isDiscountEnabled(),
            activity.viewModel().quantityFlag,
            PreviewPriceLevelQuantityCallback(activity),
        )
    }
}
