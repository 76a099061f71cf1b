package com.rennero.sellquick.priceManagement.config;

/** Where a product's price comes from (the product's priceSelection setting, by number). */
public enum PriceManagementPriceConfig {
    ITEM_PRICE,
    PICK_FROM_RATE_LIST;

    public static PriceManagementPriceConfig of(Integer value) {
        return value != null && value == 1 ? PICK_FROM_RATE_LIST : ITEM_PRICE;
    }
}
