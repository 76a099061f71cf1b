package com.dalnovik.library.uicomponents;

import android.app.AlertDialog;

/** A shown alert, handed to its button listeners. */
public final class AlertDialogView {
    public final AlertDialog dialog;

    public AlertDialogView(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
