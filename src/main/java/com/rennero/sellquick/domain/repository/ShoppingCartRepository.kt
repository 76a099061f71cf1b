package com.rennero.sellquick.domain.repository

import com.rennero.sellquick.commonclient.CartHolder

/** The open shopping cart's data. */
class ShoppingCartRepository {
    fun cartItemCount(): Int = CartHolder.getCart()?.lineItems?.size ?: 0

    /** Applies an exchange return (its items come back into the cart). */
    suspend fun applyExchange(map: Map<*, *>) {
    }
}
