package com.rennero.sellquick.domain.cart;

/** What a cart adjustment collides with on a line. */
public enum AdjustmentConflict {
    PRICE_LIST,
    MODIFIER_BATCH,
}
