package com.rennero.sellquick.commonclient.fragments;

import com.rennero.sellquick.domain.cart.ProductSKU;

import java.util.List;

/** Undoes a kit merge that did not go through: the line's SKU gets its items back (mode 1). */
public final class KitComponentsRestoreTask implements Runnable {
    public final int mode;
    public final ProductSKU sku;
    public final List<ProductSKU> components;

    public KitComponentsRestoreTask(int mode, ProductSKU sku, List<ProductSKU> components) {
        this.mode = mode;
        this.sku = sku;
        this.components = components;
    }

    @Override
    public void run() {
        sku.setKitComponents(components);
    }
}
