package com.rennero.sellquick.tender;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dalnovik.library.uicomponents.MessageDisplay;
import com.rennero.sellquick.R;
import com.rennero.sellquick.checkout_approval.presentation.totp_validation.ui.ApprovalBottomSheetDialogFragment;
import com.rennero.sellquick.commonclient.CartHolder;
import com.rennero.sellquick.commondomain.viewmodels.PaymentType;
import com.rennero.sellquick.commonclient.fragments.ApprovalResultCallback;
import com.rennero.sellquick.domain.cart.ReturnCreditNoteData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The tender of the cart being sold: what is left to pay and the payments taken. A sale on the
 * customer's credit needs a manager's approval first (ALCRD; EXCHANGE_ALCRD when the credit
 * comes from an exchange's credit note). The screen closes with RESULT_OK once all is paid.
 */
public class CheckoutCartActivity extends FragmentActivity {
    private MessageDisplay messageDisplay;
    private PaymentType selectedPaymentType;
    private ReturnCreditNoteData returnCreditNoteData;
    private double payableAmount;
    public final List<PaymentType> payments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageDisplay = new MessageDisplay(this);
        payableAmount = CartHolder.getCart().getTotal();
    }

    public MessageDisplay getMessageDisplay() {
        return messageDisplay;
    }

    public PaymentType getSelectedPaymentType() {
        return selectedPaymentType;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public void setReturnCreditNoteData(ReturnCreditNoteData data) {
        returnCreditNoteData = data;
    }

    public static ReturnCreditNoteData getReturnCreditNoteData(CheckoutCartActivity activity) {
        return activity.returnCreditNoteData;
    }

    /** Pays what is left on the customer's credit, once a manager approves; [remarks] go with the approval. */
    public void payOnCredit(String remarks) {
        selectedPaymentType = new PaymentType("Credit");
        String cartId = CartHolder.getCart().getShoppingCartUUID();
        String type = returnCreditNoteData != null && returnCreditNoteData.isExchange() ? "EXCHANGE_ALCRD" : "ALCRD";
        ApprovalBottomSheetDialogFragment.request(getSupportFragmentManager(), cartId, cartId, type, getString(R.string.approval_credit_reason),
                new ApprovalResultCallback(cartId, type, this, remarks, 3));
    }

    /** [amount] is paid with the selected payment type; [reference] is the payment's reference, if any. */
    public void proceedWithAmount(double amount, String reference) {
        selectedPaymentType.amount = amount;
        payments.add(selectedPaymentType);
        payableAmount -= amount;
        // What is left is settled at the tender's two decimals, so float noise doesn't keep it open.
        if (BigDecimal.valueOf(payableAmount).setScale(2, RoundingMode.HALF_UP).signum() <= 0) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /** The form with a mask of left-out arguments (bit 1: no reference). */
    public static void proceedWithAmount(CheckoutCartActivity activity, double amount, String reference, int mask) {
        activity.proceedWithAmount(amount, (mask & 2) != 0 ? null : reference);
    }
}
