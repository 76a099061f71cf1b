package com.rennero.sellquick.kit.domain.model;

import java.util.List;

/** A kit's items lack stock; the shortages name them. */
public final class KitStockShortageException extends Exception {
    private final List<String> shortages;

    public KitStockShortageException(List<String> shortages) {
        super("Kit items short of stock");
        this.shortages = shortages;
    }

    public List<String> getShortages() {
        return shortages;
    }
}
