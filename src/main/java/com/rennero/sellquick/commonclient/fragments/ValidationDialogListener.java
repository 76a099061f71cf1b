/*
 * Handles a checkout-related dialog click using three flags captured when the listener was built.
 * Kind 0 either asks for a further confirmation or proceeds to checkout. Any other kind either
 * shows a warning, completes checkout or does nothing.
 */
package com.rennero.sellquick.commonclient.fragments;

import com.dalnovik.library.uicomponents.ActionDialog;
import com.dalnovik.library.uicomponents.ActionDialogListener;

public final class ValidationDialogListener implements ActionDialogListener {
    public final int kind;
    public final CartFragment fragment;
    public final boolean hasInput;
    public final boolean isOnline;
    public final boolean isEnabled;

    public ValidationDialogListener(CartFragment fragment, boolean hasInput, boolean isOnline, boolean isEnabled, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.hasInput = hasInput;
        this.isOnline = isOnline;
        this.isEnabled = isEnabled;
    }

    @Override
    public final void onClick(ActionDialog dialog) {
        int i2 = this.kind;
        boolean isEnabled = this.isEnabled;
        boolean isOnline = this.isOnline;
        boolean hasInput = this.hasInput;
        CartFragment fragment = this.fragment;
        switch (i2) {
            case 0:
                // Kind 0 shows the follow-up dialog, passing true and the enabled flag, only when
                // there is no input and the online flag is set; every other combination proceeds
                // to checkout.
                if (!hasInput && isOnline) {
                    fragment.showConfirmDialog(fragment.getString(2132018335), true, isEnabled);
                    return;
                } else {
                    fragment.proceedToCheckout();
                    return;
                }
            default:
                // For other kinds nothing happens without input. With input, offline and enabled
                // shows the warning; otherwise checkout completes. For example, hasInput true,
                // isOnline false and isEnabled false completes checkout.
                if (hasInput) {
                    if (!isOnline && isEnabled) {
                        fragment.showConfirmDialog(fragment.getString(2132019048), false, true);
                        return;
                    } else {
                        fragment.completeCheckout();
                        return;
                    }
                }
                return;
        }
    }
}
