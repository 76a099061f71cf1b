package com.rennero.sellquick.priceManagement.config;

/** How a product's batch is picked (the product's dalbeVio setting, by number). */
public enum PriceManagementDalbeVio {
    NONE,
    MANUAL,
    AUTO_BATCH,
    ATTRIBUTE;

    public static PriceManagementDalbeVio of(Integer value) {
        return value == null || value < 0 || value >= values().length ? NONE : values()[value];
    }
}
