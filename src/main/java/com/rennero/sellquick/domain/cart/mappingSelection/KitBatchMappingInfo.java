package com.rennero.sellquick.domain.cart.mappingSelection;

import com.rennero.sellquick.domain.cart.ProductSKU;

import java.util.List;

/** Batches of a kit component: [parentNames] are the kits it is in; with [allowExcess] the last batch may take more than its stock. */
public class KitBatchMappingInfo extends MappingInfo {
    private final List<String> parentNames;
    private final boolean allowExcess;

    public KitBatchMappingInfo(double quantity, ProductSKU productSku, List<String> parentNames, boolean allowExcess) {
        super(quantity, productSku);
        this.parentNames = parentNames;
        this.allowExcess = allowExcess;
    }

    public List<String> getParentNames() {
        return parentNames;
    }

    public boolean allowsExcess() {
        return allowExcess;
    }
}
