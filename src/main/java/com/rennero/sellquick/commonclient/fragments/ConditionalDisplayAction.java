/*
 * Runs the cart action at a stored position, routing it through confirmAction when the fragment
 * needs confirmation and calling performAction(index, false) otherwise.
 */
package com.rennero.sellquick.commonclient.fragments;

import functions.NoArgFunction;

import kotlin.Unit;

public final class ConditionalDisplayAction implements NoArgFunction {
    public final CheckoutFragment fragment;
    public final int index;

    public ConditionalDisplayAction(CheckoutFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int i = CheckoutFragment.INIT_MARKER;
        CheckoutFragment checkoutFragment = this.fragment;
        boolean needsConfirmation = checkoutFragment.needsConfirmation();
        int i2 = this.index;
        if (needsConfirmation) {
            // The follow-up PositionActionTask casts the fragment to CartFragment, so this path
            // needs a fragment that is both types.
            checkoutFragment.confirmAction(i2, new PositionActionTask((CartFragment) this.fragment, this.index, 1));
        } else {
            checkoutFragment.performAction(i2, false);
        }
        return Unit.INSTANCE;
    }
}
