package com.rennero.sellquick.domain.cart;

import java.util.ArrayList;
import java.util.List;

/** A cart's lines as changed elsewhere (e.g. its order on another register), with the order's reference id. */
public final class CartUpdate {
    private final long referenceId;
    private final List<ShoppingCartLineItem> lineItems;

    public CartUpdate(long referenceId, List<ShoppingCartLineItem> lineItems) {
        this.referenceId = referenceId;
        this.lineItems = new ArrayList<>(lineItems);
    }

    public long getReferenceId() {
        return referenceId;
    }

    public List<ShoppingCartLineItem> getLineItems() {
        return lineItems;
    }
}
