/*
 * Keeps the settings of a one-button message alert in public fields. show builds and displays a
 * new alert from them and keeps it in dialog, which getActionButton then reads.
 */
package com.dalnovik.library.uicomponents;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * A message dialog with one positive button. Set the fields, then call show.
 */
public final class ErrorDialog {
    public final Context context;
    public String title;
    public CharSequence content;
    public String positiveText;
    public boolean cancelable = true;
    public ButtonCallback onPositive;
    public AlertDialog dialog;

    public ErrorDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new alert and replaces the one kept in dialog.
     */
    public final ErrorDialog show() {
        this.dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(content).setCancelable(cancelable)
                .setPositiveButton(positiveText, (d, which) -> {
                    // With no onPositive set, the button just closes the alert.
                    if (onPositive != null) {
                        onPositive.onClick(d, DialogAction.POSITIVE);
                    }
                }).create();
        this.dialog.show();
        return this;
    }

    public final Button getActionButton(DialogAction action) {
        // Gives null before the first show, because dialog is only assigned there.
        return dialog == null ? null : dialog.getButton(action == DialogAction.POSITIVE
                ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
    }
}
