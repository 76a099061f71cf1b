package com.rennero.sellquick.domain.cart.mappingSelection;

import com.rennero.sellquick.domain.cart.ProductSKU;

import java.io.Serializable;

/** What a batch pick is for, and how much of the item it must cover. */
public abstract class MappingInfo implements Serializable {
    private double quantity;
    private transient ProductSKU productSku;

    protected MappingInfo(double quantity, ProductSKU productSku) {
        this.quantity = quantity;
        this.productSku = productSku;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public ProductSKU getProductSku() {
        return productSku;
    }
}
