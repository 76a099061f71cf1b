package com.rennero.sellquick.domain.cart;

/** A held cart as the held-invoices list shows it. */
public class HeldCartViewModel {
    public final ShoppingCart shopppingCart;

    public HeldCartViewModel(ShoppingCart shoppingCart) {
        this.shopppingCart = shoppingCart;
    }
}
