package com.rennero.sellquick.sales.stockvalidator

import java.math.BigDecimal
import java.math.RoundingMode

/** The sales flow's stock-check helper. */
class StockValidationNotifier {
    companion object {
        /** Whether nothing of [quantity] is left at [decimalPlaces] decimals (rounded half-up). */
        @JvmStatic
        fun isQuantityExhausted(quantity: Double, decimalPlaces: Int): Boolean =
            BigDecimal.valueOf(quantity).setScale(decimalPlaces, RoundingMode.HALF_UP).signum() <= 0
    }
}
