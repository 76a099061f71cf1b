package com.rennero.sellquick.commonclient.unit.domain.utils;

import com.rennero.sellquick.product.domain.model.Product;

/** Unit helpers of the item screens. */
public final class UnitUtils {
    private UnitUtils() {
    }

    /** The decimals a quantity of the product takes (2 when it doesn't say). */
    public static int getDecimalPlaces(Product product) {
        Integer digits = product.getDecimalDigit();
        return digits == null ? 2 : digits;
    }
}
