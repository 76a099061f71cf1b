package com.rennero.sellquick.commonclient.fragments;

import functions.NoArgFunction;
import com.rennero.sellquick.checkout_approval.helper.ApprovalCallback;
import com.rennero.sellquick.checkout_approval.helper.ApprovalHelper;

/**
 * Approval callback that, once approved, resets the cart, completes the
 * approval request, shows a confirmation message and runs the follow-up
 * action. Cancelling does nothing.
 */
public final class CartApprovalCallback implements ApprovalCallback {
    public final CheckoutFragment fragment;
    public final String requestId;
    public final String requestType;
    public final NoArgFunction onApproved;

    public CartApprovalCallback(CheckoutFragment fragment, String requestId, String requestType,
                                NoArgFunction onApproved) {
        this.fragment = fragment;
        this.requestId = requestId;
        this.requestType = requestType;
        this.onApproved = onApproved;
    }

    @Override
    public final void onApproved(String approvedBy) {
        CheckoutFragment f = fragment;
        // The cart is reset first, so completing the approval, the message and the follow-up all
        // run after the reset.
        f.cart.reset();
        ApprovalHelper.completeApproval(requestId, requestType);
        f.messageDisplay.show(f.getString(2132017922));
        // onApproved is invoked with no null check, so the constructor must receive a non-null
        // action.
        onApproved.invoke();
    }

    @Override
    public final void onCancelled() {
        /* no-op */
    }
}
