package com.dalnovik.library.uicomponents;

import android.app.AlertDialog;
import android.content.Context;

/** A message with a positive and a negative button, each handing this dialog to its listener. */
public final class CustomDialog {
    public final AlertDialog dialog;

    public CustomDialog(Context context, String message, String positive, DialogClickListener onPositive, String negative,
            DialogClickListener onNegative) {
        this.dialog = new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
                .setPositiveButton(positive, (d, which) -> onPositive.onClick(this))
                .setNegativeButton(negative, (d, which) -> onNegative.onClick(this)).create();
    }

    public CustomDialog show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
