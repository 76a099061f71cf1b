package com.rennero.sellquick.kit.domain.model;

import java.io.Serializable;

/** A quantity of a kit component taken from one SKU row. */
public class KitBatchPick implements Serializable {
    private final double quantity;
    private final long skuId;

    public KitBatchPick(double quantity, long skuId) {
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
