package com.rennero.sellquick.commonclient;

import com.rennero.sellquick.MainApplication;
import com.rennero.sellquick.domain.DomainContext;
import com.rennero.sellquick.domain.cart.ShoppingCart;

/** The sales screens' shared state, one per process: the cart being sold and the domain context. */
public final class CartHolder {
    private static volatile CartHolder instance;
    private static volatile DomainContext domainContext;

    private static final ShoppingCart cart = new ShoppingCart();

    public static CartHolder getInstance() {
        if (instance == null) {
            synchronized (CartHolder.class) {
                if (instance == null) {
                    instance = new CartHolder();
                }
            }
        }
        return instance;
    }

    public static DomainContext getDomainContext() {
        if (domainContext == null) {
            synchronized (CartHolder.class) {
                if (domainContext == null) {
                    domainContext = new DomainContext(MainApplication.instance());
                }
            }
        }
        return domainContext;
    }

    /** The cart being sold. */
    public static ShoppingCart getCart() {
        return cart;
    }
}
