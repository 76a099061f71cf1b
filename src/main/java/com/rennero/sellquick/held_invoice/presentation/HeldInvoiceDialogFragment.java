package com.rennero.sellquick.held_invoice.presentation;

import androidx.fragment.app.DialogFragment;

import com.rennero.sellquick.domain.cart.HeldCartViewModel;

/** The held invoices list; picking one resumes its cart on the screen's cart fragment. */
public class HeldInvoiceDialogFragment extends DialogFragment {
    public com.rennero.sellquick.commonclient.fragments.CheckoutFragment checkoutFragment;

    /** The held cart becomes the screen's cart once its stock is held again; the list closes. */
    public static void resumeHeldCart(HeldInvoiceDialogFragment fragment, HeldCartViewModel heldCart) {
        if (fragment.checkoutFragment != null) {
            fragment.checkoutFragment.recallCart(heldCart.shopppingCart);
        }
        if (fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }
}
