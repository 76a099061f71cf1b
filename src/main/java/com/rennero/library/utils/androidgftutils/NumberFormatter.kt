package com.rennero.library.utils.androidgftutils

import java.math.BigDecimal
import java.math.RoundingMode

/** Numbers as plain text. */
object NumberFormatter {
    /** [value] rounded half-up to [decimalPlaces] decimals, without grouping (e.g. 2, 1.005 gives "1.01"). */
    @JvmStatic
    fun format(decimalPlaces: Int, value: Double?): String =
        BigDecimal.valueOf(value ?: 0.0).setScale(decimalPlaces, RoundingMode.HALF_UP).toPlainString()
}
