package com.rennero.sellquick.domain.cart.mappingSelection;

import com.rennero.sellquick.domain.cart.ProductSKU;

/** Batches picked for a modifier of an item. */
public class ModifierBatchMappingInfo extends MappingInfo {
    public ModifierBatchMappingInfo(double quantity, ProductSKU productSku) {
        super(quantity, productSku);
    }
}
