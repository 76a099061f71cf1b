/*
 * Builds a snapshot of a return cart's bill: its detail and one TransactionProduct per bill line.
 * A line is marked selected when any cart line's product id, as text, equals its item id; every
 * line is editable only while the cart is unlocked and carries whether the bill's status is
 * cancelled. With no return detail, the product list stays empty.
 */
package com.rennero.sellquick.domain.cart;

import com.rennero.sellquick.transactions.domain.models.transactionDetails.TransactionDetail;
import com.rennero.sellquick.transactions.domain.models.transactionDetails.TransactionProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A return cart seen as the bill it returns: the bill's details and its lines, marked when already in the cart. */
public final class CartTransaction {
    private final TransactionDetail detail;
    private final List<TransactionProduct> products = new ArrayList<>();

    private CartTransaction(ShoppingCart cart) {
        this.detail = cart.getReturnDetail();
        if (detail == null) {
            return;
        }
        // Compared ignoring case; a null status counts as not cancelled.
        boolean cancelled = "cancelled".equalsIgnoreCase(detail.getStatus());
        for (TransactionDetail.LineItem line : detail.getLineItems()) {
            boolean selected = false;
            for (ShoppingCartLineItem item : cart.getLineItems()) {
                if (String.valueOf(item.getProductId()).equals(line.getItemId())) {
                    selected = true;
                }
            }
            products.add(new TransactionProduct(line, selected, !cart.isLocked(), cancelled));
        }
    }

    public static CartTransaction of(ShoppingCart cart) {
        return new CartTransaction(cart);
    }

    public List<TransactionProduct> getProducts() {
        // A read-only view: callers that try to change it get an UnsupportedOperationException.
        return Collections.unmodifiableList(products);
    }

    public TransactionDetail getDetail() {
        return detail;
    }
}
