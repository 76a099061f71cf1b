package com.rennero.sellquick.commonclient.helpers.loadSOHelpers;

import com.rennero.sellquick.domain.cart.ShoppingCart;
import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;

import java.util.List;

/** Loads the lines of a sales order into the cart being sold. */
public final class SalesOrderLoadHelper {
    private final ShoppingCart cart;

    public SalesOrderLoadHelper(ShoppingCart cart) {
        this.cart = cart;
    }

    /** Puts the order's lines into the cart; unless appending, the cart is emptied first. */
    public void loadItems(List<ShoppingCartLineItem> items, boolean append) {
        if (!append) {
            cart.reset();
        }
        for (ShoppingCartLineItem item : items) {
            cart.addLineItem(item);
        }
    }
}
