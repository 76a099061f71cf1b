// Stand-in for the native cart engine's product pricing model (the engine is not part of this build).
package com.rennero.sellquick.cart.engine.model

/**
 * A product as the cart prices it: the price level it stands on, its unit price there, and the
 * quantity that goes with the price (0: the quantity is left as it is).
 */
data class ProductContextDto(
    val productId: Long,
    val priceLevelId: Long,
    val price: Double,
    val quantity: Int,
)
