/*
 * A suspend-style lambda that applies the stored discount value to one line item through the
 * checkout screen's discount use case. It passes false as the third argument and hands the stored
 * no-argument callback on untouched. The coroutine Continuation arrives as the only argument, and
 * the use case's return value is returned as is.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.sellquick.domain.cart.ShoppingCartLineItem;

import functions.NoArgFunction;
import functions.ResultCallback;
import kotlin.coroutines.Continuation;

public final class LineItemDiscountFunction implements ResultCallback {
    public final CheckoutFragment checkout;
    public final double discount;
    public final ShoppingCartLineItem lineItem;
    public final NoArgFunction callback;

    public LineItemDiscountFunction(CheckoutFragment checkoutFragment, double d, ShoppingCartLineItem shoppingCartLineItem, NoArgFunction noArgFunction) {
        this.checkout = checkoutFragment;
        this.discount = d;
        this.lineItem = shoppingCartLineItem;
        this.callback = noArgFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.checkout.discountUseCase.applyDiscount(this.discount, this.lineItem, false, this.callback, (Continuation) obj);
    }
}
