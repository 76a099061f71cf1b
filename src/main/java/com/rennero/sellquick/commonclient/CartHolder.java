package com.rennero.sellquick.commonclient;

import com.rennero.sellquick.MainApplication;
import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.domain.cart.ShoppingCart;

/** The cart being sold and the sales domain, one per process. */
public final class CartHolder {
    private static final CartHolder INSTANCE = new CartHolder();

    public static DomainContext domainContext;
    private static ShoppingCart cart = new ShoppingCart();

    private CartHolder() {
    }

    public static CartHolder getInstance() {
        return INSTANCE;
    }

    public static ShoppingCart getCart() {
        return cart;
    }

    public static synchronized DomainContext getDomainContext() {
        if (domainContext == null) {
            domainContext = new DomainContext(MainApplication.instance());
        }
        return domainContext;
    }
}
