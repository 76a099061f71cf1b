package com.rennero.sellquick.domain.cart;

/** A held cart as the held-invoice list shows it. */
public class HeldCartViewModel {
    public ShoppingCart shopppingCart;

    public HeldCartViewModel(ShoppingCart cart) {
        this.shopppingCart = cart;
    }
}
