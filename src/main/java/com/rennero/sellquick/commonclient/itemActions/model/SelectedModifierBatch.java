package com.rennero.sellquick.commonclient.itemActions.model;

import java.io.Serializable;

/** A quantity of a modifier taken from one SKU row. */
public class SelectedModifierBatch implements Serializable {
    private final double quantity;
    private final long skuId;

    public SelectedModifierBatch(double quantity, long skuId) {
        this.quantity = quantity;
        this.skuId = skuId;
    }

    public double getQuantity() {
        return quantity;
    }

    public long getSkuId() {
        return skuId;
    }
}
