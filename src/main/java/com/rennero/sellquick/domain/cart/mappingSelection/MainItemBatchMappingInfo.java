package com.rennero.sellquick.domain.cart.mappingSelection;

import com.rennero.sellquick.domain.cart.ProductSKU;

/** Batches picked for the item itself, added line by line. */
public class MainItemBatchMappingInfo extends MappingInfo {
    public MainItemBatchMappingInfo(double quantity, ProductSKU productSku) {
        super(quantity, productSku);
    }

    /** For the item being added; its quantity is set by the screen. */
    public MainItemBatchMappingInfo() {
        super(0, null);
    }
}
