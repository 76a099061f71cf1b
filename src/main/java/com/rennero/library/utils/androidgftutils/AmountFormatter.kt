package com.rennero.library.utils.androidgftutils

import java.util.Locale

/** Amounts to two decimals: plain (e.g. 1234.50), or with thousands separators when [grouped]. */
object AmountFormatter {
    @JvmStatic
    fun format(amount: Double, grouped: Boolean): String =
        String.format(Locale.US, if (grouped) "%,.2f" else "%.2f", amount)
}
