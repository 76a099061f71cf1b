package com.rennero.sellquick.checkout_approval.helper;

/** What runs when a manager grants (with the approver's id) or cancels an approval request. */
public interface ApprovalCallback {
    void onApproved(String approvedBy);

    void onCancelled();
}
