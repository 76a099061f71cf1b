/*
 * Deferred step that hands a ResultCallback to a CheckoutFragment when run, and is passed to
 * confirmAction as its continuation. Code 0 repeats the confirmation check and, if one is needed,
 * queues a new instance with code 1. Codes 1 and above skip the check and invoke the callback at
 * once. invoke always returns null.
 */
package com.rennero.sellquick.commonclient.fragments;

import functions.NoArgFunction;
import functions.ResultCallback;

public final class DeferredFragmentAction implements NoArgFunction {
    /**
     * 0 checks for confirmation first; any other value invokes the callback directly.
     */
    public final int action;
    public final CheckoutFragment checkoutFragment;
    public final ResultCallback callback;

    public DeferredFragmentAction(CheckoutFragment checkoutFragment, ResultCallback callback, int action) {
        this.action = action;
        this.checkoutFragment = checkoutFragment;
        this.callback = callback;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        ResultCallback resultCallback;
        CheckoutFragment checkoutFragment;
        switch (this.action) {
            case 0:
                checkoutFragment = this.checkoutFragment;
                resultCallback = this.callback;
                int tag = CheckoutFragment.TAG;
                if (checkoutFragment.needsConfirmation()) {
                    // When confirmAction runs the queued code 1 instance, that instance calls
                    // invokeCallback without checking needsConfirmation again.
                    checkoutFragment.confirmAction(Boolean.TRUE, new DeferredFragmentAction(checkoutFragment, resultCallback, 1));
                } else {
                    checkoutFragment.invokeCallback(resultCallback);
                }
                return null;
            case 1:
                checkoutFragment = this.checkoutFragment;
                resultCallback = this.callback;
                int tag2 = CheckoutFragment.TAG;
                checkoutFragment.invokeCallback(resultCallback);
                return null;
            default:
                checkoutFragment = this.checkoutFragment;
                resultCallback = this.callback;
                int tag3 = CheckoutFragment.TAG;
                checkoutFragment.invokeCallback(resultCallback);
                return null;
        }
    }
}
