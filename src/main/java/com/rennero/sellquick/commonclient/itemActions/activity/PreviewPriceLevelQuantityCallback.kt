/*
 * Acts as the callback that the price-level preview builds: it applies the previewed price level
 * to the returned product, always with initialization switched off.
 */
package com.rennero.sellquick.commonclient.itemActions.activity

import com.rennero.sellquick.cart.engine.model.ProductContextDto

internal class PreviewPriceLevelQuantityCallback(
    private val activity: BaseItemActionsActivity,
) : (ProductContextDto) -> Unit {
    override fun invoke(product: ProductContextDto) {
        activity.applyPriceLevelToProduct(product, false)
    }
}
