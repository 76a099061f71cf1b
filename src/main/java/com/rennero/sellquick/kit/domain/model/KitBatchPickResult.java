package com.rennero.sellquick.kit.domain.model;

/** How picking the batches of a kit's items ended. */
public enum KitBatchPickResult {
    PICKED,
    OUT_OF_STOCK,
    CANCELLED
}
