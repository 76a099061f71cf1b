/*
 * Dialog button handler bound to a CheckoutFragment, whose action code picks the branch and fixes
 * how payload is read. Action 0 treats payload as a ResultCallback and runs it, first going
 * through the fragment's confirmation step when one is needed. Any other code treats payload as a
 * CartUpdate, switches loading off and hands the update to the fragment.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.sellquick.domain.cart.CartUpdate;
import com.dalnovik.library.uicomponents.AlertDialogView;
import com.dalnovik.library.uicomponents.DialogButtonListener;

import functions.ResultCallback;

public final class CartDialogCallback implements DialogButtonListener {
    public final int action;
    public final CheckoutFragment checkoutFragment;
    public final Object payload;

    @Override // com.dalnovik.library.uicomponents.DialogButtonListener
    public final void onClick(AlertDialogView dialog) {
        switch (this.action) {
            case 0:
                CheckoutFragment checkoutFragment = this.checkoutFragment;
                ResultCallback resultCallback = (ResultCallback) this.payload;
                int tag = CheckoutFragment.TAG;
                if (checkoutFragment.needsConfirmation()) {
                    // DeferredFragmentAction with code 2 falls to its default branch, which
                    // invokes the callback once confirmAction runs it.
                    checkoutFragment.confirmAction(Boolean.TRUE, new DeferredFragmentAction(checkoutFragment, resultCallback, 2));
                    return;
                } else {
                    checkoutFragment.invokeCallback(resultCallback);
                    return;
                }
            default:
                CheckoutFragment checkoutFragment2 = this.checkoutFragment;
                // Any action other than 0 must come with a CartUpdate payload; a payload of
                // another type fails this cast with ClassCastException.
                CartUpdate cartUpdate = (CartUpdate) this.payload;
                int tag2 = CheckoutFragment.TAG;
                checkoutFragment2.setLoading(false);
                checkoutFragment2.handlePayload(cartUpdate, Boolean.TRUE);
                return;
        }
    }

    public CartDialogCallback(CheckoutFragment checkoutFragment, Object payload, int action) {
        this.action = action;
        this.checkoutFragment = checkoutFragment;
        this.payload = payload;
    }
}
