package com.rennero.sellquick.domain.repository

import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.domain.cart.ShoppingCart

/** The open shopping cart's data, and the carts put on hold to be recalled later. */
class ShoppingCartRepository {
    fun cartItemCount(): Int = CartHolder.getCart()?.lineItems?.size ?: 0

    /** Applies an exchange return (its items come back into the cart). */
    suspend fun applyExchange(map: Map<*, *>) {
    }

    /** Puts [cart] on hold. */
    fun holdCart(cart: ShoppingCart) {
        heldCarts.add(cart)
    }

    fun getHeldCarts(): List<ShoppingCart> = heldCarts

    companion object {
        /** The held carts of this run of the app. */
        private val heldCarts = java.util.concurrent.CopyOnWriteArrayList<ShoppingCart>()
    }
}
