/*
 * Reacts to a checkout approval decision. On approval it forces a cart recalculation and marks the
 * approval complete for the invoice and reference. It then shows one of two messages and runs the
 * optional continuation. Cancellation does nothing.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.sellquick.checkout_approval.helper.ApprovalCallback;
import com.rennero.sellquick.checkout_approval.helper.ApprovalHelper;

import functions.NoArgFunction;

/**
 * ApprovalCallback that recalculates the cart, shows a message and then
 * runs the success continuation.
 */
public final class CheckoutApprovalCallback implements ApprovalCallback {

    public final CartFragment fragment;
    public final String invoiceId;
    public final String reference;
    public final Boolean forceHold;
    public final NoArgFunction onSuccess;

    public CheckoutApprovalCallback(CartFragment fragment, String invoiceId,
                                     String reference, Boolean forceHold,
                                     NoArgFunction onSuccess) {
        super();
        this.fragment = fragment;
        this.invoiceId = invoiceId;
        this.reference = reference;
        this.forceHold = forceHold;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onApproved(String requestId) {
        // Recalculate the cart
        fragment.cartManager.forceRecalculateCart();
        // The approval is marked complete after the recalculation call returns and before any
        // message is shown.
        ApprovalHelper.completeApproval(invoiceId, reference);

        // forceHold is unboxed only when hold mode is on, so a null forceHold throws then;
        // example: hold mode on with forceHold false picks the first message, forceHold true picks
        // the second.
        boolean shouldShowHold = fragment.cartManager.isHoldMode() && !forceHold;
        if (shouldShowHold) {
            fragment.messageHelper.showMessage(fragment.getString(2132017904));
        } else {
            fragment.messageHelper.showMessage(fragment.getString(2132017903));
        }

        // Run the success continuation
        if (onSuccess != null) {
            onSuccess.invoke();
        }
    }

    @Override
    public void onCancelled() {
    }
}
