/*
 * A themed Dialog for the SKU picker whose back key is routed to the owning DialogFragment.
 */
package com.rennero.sellquick.paymentterminal.presentation;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

/** The window of the SKU picker; back closes the picker. */
public class ProductSkuDialog extends Dialog {
    public final DialogFragment owner;
    public final int kind;

    public ProductSkuDialog(DialogFragment owner, Context context, int theme, int kind) {
        super(context, theme);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onBackPressed() {
        // The owner's dismiss closes this window and removes the fragment together.
        owner.dismiss();
    }
}
