/*
 * Handles a dialog click by passing the stored item id to the cart fragment's confirm handler. The
 * dialog argument is not used.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.dalnovik.library.uicomponents.ActionDialog;
import com.dalnovik.library.uicomponents.ActionDialogListener;

public final class PageLoadListener implements ActionDialogListener {
    public final CartFragment fragment;
    public final long itemId;

    public PageLoadListener(CartFragment fragment, long itemId) {
        this.fragment = fragment;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(ActionDialog dialog) {
        fragment.handleConfirm(itemId);
    }
}
