/*
 * Continues a checkout flow once an approval request is granted. The case index fixes what host
 * and target must be, and onApproved dispatches on it. Where a cart is reachable, it marks the
 * cart approved; it always clears the stored approval request under the two keys, then resumes the
 * work that was waiting. Case 0 comes from the CheckoutFragment constructor, cases 1 and 2 use a
 * HeldInvoiceDialogFragment host, case 3 a CheckoutCartActivity host with a String target, and any
 * other index a PaymentSplitScreenFragment host.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.rennero.library.utils.androidgftutils.AmountFormatter;
import com.rennero.sellquick.checkout_approval.domain.model.ApprovalDto;
import com.rennero.sellquick.checkout_approval.helper.ApprovalCallback;
import com.rennero.sellquick.checkout_approval.helper.ApprovalHelper;
import com.rennero.sellquick.commondomain.viewmodels.PaymentType;
import com.rennero.sellquick.domain.cart.HeldCartViewModel;
import com.rennero.sellquick.domain.cart.ReturnCreditNoteData;
import com.rennero.sellquick.domain.cart.ShoppingCart;
import com.rennero.sellquick.held_invoice.presentation.HeldInvoiceDialogFragment;
import com.rennero.sellquick.tender.CheckoutCartActivity;
import com.rennero.sellquick.tender.splitScreen.presentation.PaymentSplitScreenFragment;
import com.dalnovik.library.uicomponents.MessageDisplay;

import functions.NoArgFunction;

import java.io.Serializable;

public final class ApprovalResultCallback implements ApprovalCallback {
    /**
     * Chooses the branch in onApproved and with it the runtime types host and target must have; a
     * mismatch fails with ClassCastException when approval arrives, not at construction.
     */
    public final int caseIndex;
    public final Object target;
    /**
     * Together with secondaryKey, identifies the request that ApprovalHelper.clearApprovalRequest
     * removes in every branch.
     */
    public final String primaryKey;
    public final String secondaryKey;
    public final Object host;

    /**
     * Used for cases 1 and 2: target must then be a NoArgFunction (case 1) or a HeldCartViewModel
     * (case 2).
     */
    public ApprovalResultCallback(HeldInvoiceDialogFragment host, String primaryKey, String secondaryKey, Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        this.target = target;
    }

    @Override // com.rennero.sellquick.checkout_approval.helper.ApprovalCallback
    public final void onApproved(String approverId) {
        switch (this.caseIndex) {
            // The granted flag is set before the request is cleared and before the host Runnable
            // runs, so the resumed work sees an approved cart; this branch does not null-check
            // approverId.
            case 0:
                ((CheckoutFragment) this.target).shoppingCart.markApprovalGranted();
                ApprovalHelper.clearApprovalRequest(this.primaryKey, this.secondaryKey);
                ((Runnable) this.host).run();
                return;
            case 1:
                // Throws NullPointerException for a null approverId.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(approverId, "approverId");
                HeldInvoiceDialogFragment heldInvoiceDialogFragment = (HeldInvoiceDialogFragment) this.host;
                CheckoutFragment checkoutFragment = heldInvoiceDialogFragment.checkoutFragment;
                // The dialog may have no checkout fragment; then no flag is set, but the request
                // is still cleared and the continuation still runs.
                ShoppingCart shoppingCart = checkoutFragment != null ? checkoutFragment.shoppingCart : null;
                if (shoppingCart != null) {
                    shoppingCart.markApprovalGranted();
                }
                ApprovalHelper.clearApprovalRequest(this.primaryKey, this.secondaryKey);
                ((NoArgFunction) this.target).invoke();
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(approverId, "approverId");
                HeldInvoiceDialogFragment heldInvoiceDialogFragment2 = (HeldInvoiceDialogFragment) this.host;
                CheckoutFragment checkoutFragment2 = heldInvoiceDialogFragment2.checkoutFragment;
                ShoppingCart shoppingCart2 = checkoutFragment2 != null ? checkoutFragment2.shoppingCart : null;
                if (shoppingCart2 != null) {
                    shoppingCart2.markApprovalGranted();
                }
                ApprovalHelper.clearApprovalRequest(this.primaryKey, this.secondaryKey);
                MessageDisplay messageDisplay = heldInvoiceDialogFragment2.messageDisplay;
                if (messageDisplay != null) {
                    // The success text is shown only when a message display is attached.
                    messageDisplay.showSuccess(heldInvoiceDialogFragment2.getString(2132017933));
                }
                // Recall of the held cart happens after the flag and the request are settled.
                heldInvoiceDialogFragment2.recallHeldCart((HeldCartViewModel) this.target);
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(approverId, "approverId");
                // Cases 3 and default hold no cart reference, so they only clear the request and
                // never call markApprovalGranted.
                ApprovalHelper.clearApprovalRequest(this.primaryKey, this.secondaryKey);
                CheckoutCartActivity checkoutCartActivity = (CheckoutCartActivity) this.host;
                MessageDisplay activityMessageDisplay = checkoutCartActivity.getMessageDisplay();
                if (activityMessageDisplay != null) {
                    activityMessageDisplay.showSuccess(checkoutCartActivity.getString(2132017721));
                }
                ReturnCreditNoteData returnCreditNoteData = CheckoutCartActivity.getReturnCreditNoteData(checkoutCartActivity);
                // The approval is recorded on the payment instead: the type is EXCHANGE_ALCRD when
                // credit note data exists and is an exchange, otherwise ALCRD (also when there is
                // no such data); approverId and the String target go into the DTO.
                ApprovalDto approvalDto = new ApprovalDto(null, returnCreditNoteData != null && returnCreditNoteData.isExchange() ? "EXCHANGE_ALCRD" : "ALCRD", approverId, String.valueOf(androidx.media3.effect.b0_2.G()), "None", (String) this.target, null, 65, null);
                PaymentType paymentType = checkoutCartActivity.getSelectedPaymentType();
                // With no selected payment type the ApprovalDto is dropped, yet payment still
                // proceeds below.
                if (paymentType != null) {
                    paymentType.setApprovalDto(approvalDto);
                }
                // The payable amount is formatted with AmountFormatter and parsed back to a
                // double, so the amount passed on is the formatted value; parsing fails with
                // NumberFormatException if that text is not a plain number.
                CheckoutCartActivity.proceedWithAmount(checkoutCartActivity, Double.parseDouble(AmountFormatter.format(checkoutCartActivity.getPayableAmount(), false)), null, 6);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(approverId, "approverId");
                ApprovalHelper.clearApprovalRequest(this.primaryKey, this.secondaryKey);
                PaymentSplitScreenFragment paymentSplitScreenFragment = (PaymentSplitScreenFragment) this.host;
                MessageDisplay messageDisplay2 = paymentSplitScreenFragment.messageDisplay;
                if (messageDisplay2 != null) {
                    messageDisplay2.showSuccess(paymentSplitScreenFragment.getString(2132017722));
                }
                // Here the continuation is optional: a null target only shows the message.
                NoArgFunction noArgFunction = (NoArgFunction) this.target;
                if (noArgFunction != null) {
                    noArgFunction.invoke();
                    return;
                }
                return;
        }
    }

    /**
     * Cancelling does nothing: the request stays stored and no continuation runs.
     */
    @Override // com.rennero.sellquick.checkout_approval.helper.ApprovalCallback
    public final void onCancelled() {
    }

    /**
     * Used for case 3 and the default case: target must be a String for case 3, and for other
     * indexes a NoArgFunction or null.
     */
    public ApprovalResultCallback(String primaryKey, String secondaryKey, Object host, Serializable target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        this.host = host;
        this.target = target;
    }

    /**
     * Always case 0, with roles swapped from the other constructors: the fragment goes into target
     * and the Runnable into host.
     */
    public ApprovalResultCallback(CheckoutFragment checkoutFragment, String str, String str2, Runnable runnable) {
        this.caseIndex = 0;
        this.target = checkoutFragment;
        this.primaryKey = str;
        this.secondaryKey = str2;
        this.host = runnable;
    }
}
