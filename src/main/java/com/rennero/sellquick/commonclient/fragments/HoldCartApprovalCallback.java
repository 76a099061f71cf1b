/*
 * On approval for holding a cart, forces a cart recalculation and marks the approval complete for
 * cartId under the fixed reference "INVOICE_HOLD_CART". It then shows a single fixed message and
 * runs the continuation if there is one; cancellation does nothing.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.sellquick.checkout_approval.helper.ApprovalCallback;
import com.rennero.sellquick.checkout_approval.helper.ApprovalHelper;

import functions.NoArgFunction;

/**
 * ApprovalCallback for hold-cart operations: recalculates the cart, shows a
 * message and then runs the continuation.
 */
public final class HoldCartApprovalCallback implements ApprovalCallback {

    public final CartFragment fragment;
    public final String cartId;
    public final NoArgFunction onSuccess;

    public HoldCartApprovalCallback(CartFragment fragment, String cartId,
                                     HoldCartContinuation onSuccess) {
        super();
        this.fragment = fragment;
        this.cartId = cartId;
        // The continuation arrives as a HoldCartContinuation but is kept as a NoArgFunction; null
        // is allowed and skipped in onApproved.
        this.onSuccess = onSuccess;
    }

    @Override
    public void onApproved(String requestId) {
        // Recalculate the cart
        fragment.cartManager.forceRecalculateCart();
        ApprovalHelper.completeApproval(cartId, "INVOICE_HOLD_CART");

        // Unlike CheckoutApprovalCallback, the message does not depend on hold mode.
        fragment.messageHelper.showMessage(fragment.getString(2132017918));

        if (onSuccess != null) {
            onSuccess.invoke();
        }
    }

    @Override
    public void onCancelled() {
    }
}
