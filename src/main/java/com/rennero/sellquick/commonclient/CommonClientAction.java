package com.rennero.sellquick.commonclient;

import com.rennero.sellquick.commonclient.fragments.CartCallback;

import functions.ResultCallback;
import kotlin.Unit;

/**
 * Background steps of the cart, run by TaskRunner. Kinds 2 and 3 follow a validated cart: its
 * lines are kept (the open cart's saved state) so that a restart finds them.
 */
public final class CommonClientAction implements ResultCallback {
    public final Object target;
    public final int kind;

    public CommonClientAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object continuation) {
        ((CartCallback) target).fragment.saveCartState();
        return Unit.INSTANCE;
    }
}
