package com.rennero.library.utils.androidgftutils

import java.math.BigDecimal
import java.math.RoundingMode

/** Quantities as text, rounded (half up) to the decimals of their unit. */
object QuantityFormatter {
    /** [decimals] null keeps the quantity as given; trailing zeros are dropped. */
    @JvmStatic
    fun format(decimals: Int?, quantity: Double): String {
        val value = BigDecimal(quantity.toString())
        val rounded = if (decimals == null) value else value.setScale(decimals, RoundingMode.HALF_UP)
        return rounded.stripTrailingZeros().toPlainString()
    }
}
