/*
 * Routes the outcome of an async cart task back into CartFragment, with the mode int choosing what
 * each result means. Modes 0 and 1 treat success as a finished validation, and treat an error as a
 * message plus cleared loading. Higher modes treat success as a Boolean confirmation and drop
 * errors. onSuccess hands off to onValidated or onConfirmed, which switch on the same mode again.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.library.utils.androidgftutils.GftUtilsCompanion;

public final class CartCallback extends GftUtilsCompanion {

    public final CartFragment fragment;
    public final int mode;

    public CartCallback(CartFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        // Only modes 0 and 1 reach onValidated; any other mode casts obj to Boolean, so a
        // non-Boolean result there throws ClassCastException.
        switch (mode) {
            case 0: {
                onValidated();
                return;
            }

            case 1: {
                onValidated();
                return;
            }

            default: {
                onConfirmed((Boolean) obj);
            }
        }
    }

    public void onValidated() {
        // Mode 0 runs action 2, refreshes the cart, clears loading and then continues with
        // proceedAfterValidation; mode 1 runs action 3 and refreshes the cart but leaves loading
        // and the next step untouched.
        switch (mode) {
            case 0: {
                com.rennero.library.utils.androidgftutils.TaskRunner.run(new com.rennero.sellquick.commonclient.CommonClientAction(this, 2));
                this.fragment.notifyCartChanged(true);
                this.fragment.setLoading(false);
                this.fragment.proceedAfterValidation();
                return;
            }

            default: {
                com.rennero.library.utils.androidgftutils.TaskRunner.run(new com.rennero.sellquick.commonclient.CommonClientAction(this, 3));
                this.fragment.notifyCartChanged(true);
            }
        }
    }

    public void onConfirmed(Boolean success) {
        switch (mode) {
            case 2:
            // A null success counts as declined. The flag is cleared after onCheckoutDeclined
            // runs. A cart that takes a customer goes on to the customer search.
            if (!Boolean.TRUE.equals(success)) {
                this.fragment.onCheckoutDeclined();
                this.fragment.checkoutInProgress = false;
            } else {
                this.fragment.customerCallbacks.onSelectCustomer.invoke();
            }
            return;

            // For modes 3 and above only a decline does anything; null counts as declined here
            // too, and TRUE is ignored.
            default:
            if (!Boolean.TRUE.equals(success)) {
                this.fragment.onActionDeclined();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        switch (mode) {
            case 0: {
                // throwable must be non-null; its message may be null and is passed to showError
                // unchanged.
                this.fragment.messageHelper.showError(throwable.getMessage());
                this.fragment.setLoading(false);
                return;
            }

            case 1: {
                this.fragment.messageHelper.showError(throwable.getMessage());
                this.fragment.setLoading(false);
                return;
            }

            // Modes 2 and above ignore errors, so the fragment's loading and checkout state stay
            // as they were.
            default: {
                return;
            }
        }
    }
}
