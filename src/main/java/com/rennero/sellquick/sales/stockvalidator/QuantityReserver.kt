package com.rennero.sellquick.sales.stockvalidator

import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem

/** Checks a cart line's new quantity against the product's rules before any stock is reserved. */
class QuantityReserver {
    fun validateQuantity(cart: ShoppingCart, item: ShoppingCartLineItem, newQty: Double): StockValidationResult {
        val sku = item.productSku
        if (newQty <= 0) return StockValidationRejected(QuantityRejectReason.INVALID_QUANTITY)
        if (sku.isStockTracked && !sku.isNegativeStockAllowed && newQty + otherLinesQuantity(cart, item) > sku.stock) {
            return StockValidationRejected(QuantityRejectReason.INSUFFICIENT_STOCK)
        }
        return StockValidationAccepted(reserveStock = sku.isStockTracked)
    }

    /** What the cart's other lines of the same product already take. */
    private fun otherLinesQuantity(cart: ShoppingCart, item: ShoppingCartLineItem): Double =
        cart.lineItems.filter { it !== item && it.productId == item.productId }.sumOf { it.quantity }
}
