package com.rennero.sellquick.domain.cart;

import com.rennero.sellquick.commonclient.unit.domain.model.UnitUiModel;

/** The unit a SKU is sold in: a unit picked, then applied to the SKU (its price per that unit). */
public final class UnitConversionManager {
    private final ProductSKU sku;
    private UnitUiModel selected;

    public UnitConversionManager(ProductSKU sku) {
        this.sku = sku;
    }

    public void selectUnit(UnitUiModel unit) {
        selected = unit;
    }

    /** The SKU takes the picked unit; its price becomes the item price for that many base units. */
    public void applyConversion() {
        sku.setSelectedUnit(selected);
        if (selected != null) {
            sku.setPrice(sku.getItemPrice() * selected.getConversionRate());
        }
    }
}
