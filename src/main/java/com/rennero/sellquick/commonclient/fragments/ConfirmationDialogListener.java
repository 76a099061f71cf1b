/*
 * Dialog button handler that reports a dialog choice back through a stored callback. Codes 0 and 1
 * both answer a ResultCallback with Boolean.FALSE and skip it when it is null. Any other code runs
 * the stored value as a NoArgFunction.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.dalnovik.library.uicomponents.AlertDialogView;
import com.dalnovik.library.uicomponents.DialogButtonListener;

import functions.NoArgFunction;
import functions.ResultCallback;
import app.dalbevio.ProductSkuFragment;

public final class ConfirmationDialogListener implements DialogButtonListener {
    /**
     * Selects the branch in onClick, and with it which interface the callback must implement.
     */
    public final int action;
    public final kotlin.d_2 callback;

    public ConfirmationDialogListener(kotlin.d_2 callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    @Override // com.dalnovik.library.uicomponents.DialogButtonListener
    public final void onClick(AlertDialogView dialog) {
        switch (this.action) {
            case 0:
                ResultCallback resultCallback = (ResultCallback) this.callback;
                int tag = CheckoutFragment.TAG;
                if (resultCallback != null) {
                    resultCallback.invoke(Boolean.FALSE);
                    return;
                }
                return;
            case 1:
                ResultCallback resultCallback2 = (ResultCallback) this.callback;
                int tag2 = CheckoutFragment.TAG;
                if (resultCallback2 != null) {
                    resultCallback2.invoke(Boolean.FALSE);
                    return;
                }
                return;
            default:
                // Unlike the branches above, this one has no null check, so a null callback throws
                // NullPointerException here, and a callback of the other type fails the cast.
                NoArgFunction noArgFunction = (NoArgFunction) this.callback;
                boolean dalbeVioStarted = ProductSkuFragment.dalbeVioStarted;
                noArgFunction.invoke();
                return;
        }
    }
}
