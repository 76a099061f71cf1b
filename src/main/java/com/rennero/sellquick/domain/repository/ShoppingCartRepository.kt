package com.rennero.sellquick.domain.repository

import com.rennero.sellquick.commonclient.CartHolder
import com.rennero.sellquick.domain.cart.ShoppingCart

/** The open shopping cart's data, and the carts put on hold to be recalled later. */
class ShoppingCartRepository {
    fun cartItemCount(): Int = CartHolder.getCart()?.lineItems?.size ?: 0

    /**
     * An exchange return was paid ([map] is its tender, `ReturnType` Exchange): the customer takes other items
     * for the returned ones, so the shown cart goes back to a sale, in exchange mode.
     */
    suspend fun applyExchange(map: Map<*, *>) {
        CartHolder.getDomainContext()?.setTransactionType("Invoice")
        com.rennero.sellquick.BrandingContext.appContext().navigation().cartFragment()?.run {
            resetReturn()
            refreshCart(true, false)
        }
    }

    /** Puts [cart] on hold, numbered as a held bill (a recalled one keeps its number): recalled, it is a recalled cart. */
    fun holdCart(cart: ShoppingCart) {
        if (!cart.isRecalled) cart.referenceId = heldBills.incrementAndGet()
        heldCarts.add(cart)
    }

    fun getHeldCarts(): List<ShoppingCart> = heldCarts

    companion object {
        /** The held carts of this run of the app. */
        private val heldCarts = java.util.concurrent.CopyOnWriteArrayList<ShoppingCart>()
        /** The last held bill's number. */
        private val heldBills = java.util.concurrent.atomic.AtomicLong()
    }
}
