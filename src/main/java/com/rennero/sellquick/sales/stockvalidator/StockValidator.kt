package com.rennero.sellquick.sales.stockvalidator

import android.app.Activity
import com.rennero.library.utils.androidgftutils.GftUtilsCompanion
import com.rennero.sellquick.domain.cart.ProductSKU
import com.rennero.sellquick.domain.cart.ShoppingCart
import com.rennero.sellquick.sales.stockvalidator.ProductValidations.ValidationResult

/**
 * Checks that a SKU's quantity can be sold under a [ValidationResult] mode and answers the callback
 * with true (sell) or false (refused). The back end's live check (CHECK) belongs to the sales
 * area's stock service, which is not in the build yet: CHECK is decided on this device's stock.
 */
class StockValidator {
    fun validate(mode: ValidationResult, sku: ProductSKU, quantity: Double, callback: GftUtilsCompanion, activity: Activity?, cart: ShoppingCart) {
        val allowed = when (mode) {
            ValidationResult.NO -> true
            ValidationResult.BLOCK -> false
            ValidationResult.OFFLINE, ValidationResult.CHECK -> hasLocalStock(sku, quantity, cart)
        }
        callback.onSuccess(allowed)
    }

    /** The product's stock covers [quantity] plus what the cart's other lines of it take. */
    private fun hasLocalStock(sku: ProductSKU, quantity: Double, cart: ShoppingCart): Boolean {
        if (!sku.isStockTracked || sku.isNegativeStockAllowed) return true
        val others = cart.lineItems.filter { it.productSku !== sku && it.productId == sku.productId }.sumOf { it.quantity }
        return quantity + others <= sku.stock
    }

    private val notifier = StockValidationNotifier()

    fun getNotifier(): StockValidationNotifier = notifier

    companion object {
        /** Whether a request larger than the stock may be cut to what is in stock: stock-tracked items not sold on negative stock. */
        @JvmStatic
        fun isPartialQuantityAllowed(sku: ProductSKU, stockLocation: Long): Boolean = sku.isStockTracked && !sku.isNegativeStockAllowed
    }
}
