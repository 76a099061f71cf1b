package com.google.android.gms.internal.mlkit_vision_barcode;

import com.rennero.sellquick.commonclient.AppContext;
import com.rennero.sellquick.domain.cart.ProductSKU;

import java.math.BigDecimal;

/** The app's discount-limit helper. */
public final class Y5_2 {
    private Y5_2() {
    }

    /**
     * The largest discount a line of [quantity] at [unitPrice] may take: for "Amount", the
     * product's maximum item discount percentage of the line value.
     */
    public static double a(String discountType, ProductSKU sku, BigDecimal unitPrice, BigDecimal quantity, AppContext appContext) {
        BigDecimal lineValue = unitPrice.multiply(quantity);
        if (!"Amount".equals(discountType)) {
            return sku.maxDiscountPercent();
        }
        return lineValue.multiply(BigDecimal.valueOf(sku.maxDiscountPercent())).divide(BigDecimal.valueOf(100)).doubleValue();
    }
}
