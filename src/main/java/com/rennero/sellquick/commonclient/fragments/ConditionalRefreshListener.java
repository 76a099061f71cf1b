/*
 * Handles a dialog click on the cart screen. When the stored flag is set, it clears the cart's
 * pending state, stores the given id as the cart's reference id, reloads the cart, recalculates
 * totals and hides the progress indicator. When the flag is false, the click does nothing.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.dalnovik.library.uicomponents.ActionDialog;
import com.dalnovik.library.uicomponents.ActionDialogListener;

public final class ConditionalRefreshListener implements ActionDialogListener {
    public final CartFragment fragment;
    public final boolean flag;
    public final long id;

    public ConditionalRefreshListener(CartFragment fragment, boolean flag, long id) {
        this.fragment = fragment;
        this.flag = flag;
        this.id = id;
    }

    @Override
    public final void onClick(ActionDialog dialog) {
        CartFragment fragment = this.fragment;
        if (flag) {
            fragment.cart.setPending(false);
            fragment.cart.setReferenceId(id);
            fragment.reloadCart();
            fragment.refreshTotals(true);
            fragment.showProgress(false);
        }
    }
}
