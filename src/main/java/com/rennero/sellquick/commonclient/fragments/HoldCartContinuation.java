package com.rennero.sellquick.commonclient.fragments;

import functions.NoArgFunction;
import kotlin.Unit;

/** What runs once holding the cart is approved: the cart goes on hold. */
public final class HoldCartContinuation implements NoArgFunction {
    public final CheckoutFragment fragment;

    public HoldCartContinuation(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.holdTransaction();
        return Unit.INSTANCE;
    }
}
