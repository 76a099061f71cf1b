package com.rennero.sellquick.domain.calculators

import com.rennero.sellquick.domain.ConfigSettings
import com.rennero.sellquick.domain.cart.ShoppingCart

/** Rules for discounts on the bill. */
object DiscountCalculators {
    /**
     * Whether the store's cart may take a bill discount: not on a return, and only when the settings
     * give a bill discount limit (MAXBD or MXBDPER above 0).
     */
    @JvmField
    val isBillDiscountAllowed: (ConfigSettings, String, ShoppingCart) -> Boolean = { settings, _, cart ->
        cart.cartContext != "Return" &&
            ((settings.getSwitch("MAXBD").dataValue().toDoubleOrNull() ?: 0.0) > 0 ||
                (settings.getSetting("MXBDPER").dataValue().toDoubleOrNull() ?: 0.0) > 0)
    }
}
