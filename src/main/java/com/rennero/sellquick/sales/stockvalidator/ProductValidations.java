package com.rennero.sellquick.sales.stockvalidator;

/** How a quantity is checked against stock. */
public final class ProductValidations {
    private ProductValidations() {
    }

    public enum ValidationResult {
        /** Checked against the stock this device holds. */
        OFFLINE,
        /** Not checked: the item sells whatever the stock. */
        NO,
        /** Refused: the item may not be sold now. */
        BLOCK,
        /** Checked with (and reserved on) the POS back end. */
        CHECK,
    }
}
