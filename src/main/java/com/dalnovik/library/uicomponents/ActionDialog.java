package com.dalnovik.library.uicomponents;

import android.app.AlertDialog;
import android.content.Context;

/** A question with an action button and a cancel button; the listener runs on the action. */
public final class ActionDialog {
    public final AlertDialog dialog;

    public ActionDialog(Context context, String message, String action, String cancel, ActionDialogListener listener) {
        this.dialog = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(action, (d, which) -> listener.onClick(this))
                .setNegativeButton(cancel, null).create();
    }

    public ActionDialog show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
