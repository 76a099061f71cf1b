/*
 * Turns the open cart into a Sale: cartSummary totals its lines, and SaleBuilder maps each line
 * beside that total and the event's data.
 */
package com.rennero.sellquick.commonclient.hub

import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.domain.events.SaleEvent
import com.rennero.sellquick.sale_room_migration.domain.model.Sale

/** Builds sales from the open cart. */
class BillingContext(private val cart: () -> ShoppingCart?) {
    /** The cart's totals. */
    class CartSummary(val total: Double, val itemCount: Int)

    class SaleBuilder {
        fun build(cart: ShoppingCart, summary: CartSummary, event: SaleEvent): Sale = Sale(
            cart.lineItems.map {
                mapOf("itemId" to it.productId, "name" to it.name, "quantity" to it.quantity, "price" to it.price)
            },
            summary.total,
            event.data,
        )
    }

    val saleBuilder = SaleBuilder()

    fun cartSummary(): CartSummary {
        val lines = cart()?.lineItems.orEmpty()
        // itemCount counts lines, not units: 2 at 1.5 plus 1 at 3.0 gives total 6.0, count 2; no
        // cart gives 0.0 and 0.
        return CartSummary(lines.sumOf { it.quantity * it.price }, lines.size)
    }
}
