package com.rennero.sellquick.commonclient.fragments;

import com.rennero.sellquick.checkout_approval.helper.ApprovalCallback;
import com.rennero.sellquick.checkout_approval.helper.ApprovalHelper;

/**
 * Approval callback that, once approved, completes the approval request,
 * shows a confirmation message and then, depending on the flags, opens the
 * split-up screen or holds the transaction; finally refreshes the cart.
 * Cancelling does nothing.
 */
public final class ApprovalCallbackWithFlags implements ApprovalCallback {
    public final CheckoutFragment fragment;
    public final String requestId;
    public final String requestType;
    public final boolean showSplitUp;
    public final boolean showHoldOption;

    public ApprovalCallbackWithFlags(CheckoutFragment fragment, String requestId, String requestType,
                                     boolean showSplitUp, boolean showHoldOption) {
        this.fragment = fragment;
        this.requestId = requestId;
        this.requestType = requestType;
        this.showSplitUp = showSplitUp;
        this.showHoldOption = showHoldOption;
    }

    @Override
    public final void onApproved(String approvedBy) {
        ApprovalHelper.completeApproval(requestId, requestType);
        CheckoutFragment f = fragment;
        f.messageDisplay.show(f.getString(2132017718));
        // showSplitUp takes precedence: with both flags set only the split-up screen opens, and
        // with neither set neither step runs.
        if (showSplitUp) f.openSplitUp();
        else if (showHoldOption) f.holdTransaction();
        // The cart refresh runs on every path, after the split-up or hold step.
        f.cart.refresh();
    }

    @Override
    public final void onCancelled() {
        /* no-op */
    }
}
