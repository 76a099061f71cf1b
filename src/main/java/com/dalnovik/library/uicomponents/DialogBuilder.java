/*
 * Gathers the settings of a confirm alert, then show copies them into a new ConfirmDialog, wires
 * its positive button, displays it and tints both buttons. On a positive click, positiveAction
 * runs first and positiveListener second, and the listener gets a view over the shown alert. Every
 * show call makes a fresh ConfirmDialog.
 */
package com.dalnovik.library.uicomponents;

import android.content.Context;

import functions.NoArgFunction;
import kotlin.Unit;

/**
 * Builds a {@link ConfirmDialog}: title, message (or content), the two buttons and their colour; the
 * positive button runs [positiveAction] and tells [positiveListener].
 */
public class DialogBuilder {
    private final Context context;
    public String title;
    public String message;
    public String content;
    public String positiveText;
    public NoArgFunction positiveAction;
    public DialogButtonListener positiveListener;
    public String negativeText;
    public boolean cancelable = true;
    /**
     * Holds a colour resource id, not a colour; the default of zero means the buttons keep their
     * theme colour.
     */
    private int buttonColor;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public void setTitle(int titleRes) {
        title = context.getString(titleRes);
    }

    public void setPositiveText(int textRes) {
        positiveText = context.getString(textRes);
    }

    public void setButtonColor(int colorRes) {
        buttonColor = colorRes;
    }

    public ConfirmDialog show() {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(title);
        // message wins, and content is used only when message is null.
        dialog.setMessage(message != null ? message : content);
        dialog.setPositiveText(positiveText);
        dialog.setNegativeText(negativeText);
        dialog.setCancelable(cancelable);
        dialog.setOnPositive(() -> {
            if (positiveAction != null) {
                positiveAction.invoke();
            }
            if (positiveListener != null) {
                // getDialog is read only at click time, after show has stored the alert, so the
                // view wraps the alert that was clicked.
                positiveListener.onClick(new AlertDialogView(dialog.getDialog()));
            }
            return Unit.INSTANCE;
        });
        dialog.show();
        // Tinting has to come after show, because getActionButton reads the alert that show
        // stores.
        if (buttonColor != 0) {
            int color = context.getColor(buttonColor);
            dialog.getActionButton(DialogAction.POSITIVE).setTextColor(color);
            dialog.getActionButton(DialogAction.NEGATIVE).setTextColor(color);
        }
        return dialog;
    }
}
