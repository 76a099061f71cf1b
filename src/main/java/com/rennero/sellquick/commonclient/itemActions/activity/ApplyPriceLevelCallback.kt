/*
 * Binds an activity and a fixed initialization flag into a product callback, so that each product
 * passed in gets its price level applied with that same flag.
 */
package com.rennero.sellquick.commonclient.itemActions.activity

import com.rennero.sellquick.cart.engine.model.ProductContextDto

internal class ApplyPriceLevelCallback(
    private val activity: BaseItemActionsActivity,
    private val initialization: Boolean,
) : (ProductContextDto) -> Unit {
    override fun invoke(product: ProductContextDto) {
        activity.applyPriceLevelToProduct(product, initialization)
    }
}
