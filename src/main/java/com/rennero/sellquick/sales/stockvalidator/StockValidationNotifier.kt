package com.rennero.sellquick.sales.stockvalidator

import java.math.BigDecimal
import java.math.RoundingMode

/** The sales flow's stock-check helper. */
class StockValidationNotifier {
    /** [start] plus the SKU's stock counted in its selected unit. */
    fun calculate(start: Double, sku: com.rennero.sellquick.domain.cart.ProductSKU): Double = start + sku.stock / sku.unitConversion

    companion object {
        /** Whether the stock of [sku] is checked on [documentType]: tracked items on invoices, unless sold on negative stock. */
        @JvmStatic
        fun shouldValidate(sku: com.rennero.sellquick.domain.cart.ProductSKU, documentType: String): Boolean =
            documentType == "Invoice" && sku.isStockTracked && !sku.isNegativeStockAllowed

        /** Whether nothing of [quantity] is left at [decimalPlaces] decimals (rounded half-up). */
        @JvmStatic
        fun isQuantityExhausted(quantity: Double, decimalPlaces: Int): Boolean =
            BigDecimal.valueOf(quantity).setScale(decimalPlaces, RoundingMode.HALF_UP).signum() <= 0
    }
}
