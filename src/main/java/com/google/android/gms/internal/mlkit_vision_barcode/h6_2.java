package com.google.android.gms.internal.mlkit_vision_barcode;

import com.rennero.sellquick.domain.cart.ProductSKU;

/** The app's price-limit helper. */
public final class h6_2 {
    private h6_2() {
    }

    /** The minimum selling price of the SKU on a document of this type; null when it has none. */
    public static Double b(ProductSKU sku, String documentType) {
        double minimum = sku.getMinSellingPrice();
        return minimum > 0 ? minimum : null;
    }
}
