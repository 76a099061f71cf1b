/*
 * Builds a PermissionDialog from plain arguments, shows it, then colours its buttons. Only the
 * parts whose text is non-null are set. The colours are applied after show(), and only to the
 * buttons that getButton returns.
 */
package com.zoho.livechat.android.modules.common.ui.dialogs;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import compat.PermissionDialog;

/** Alert dialogs of the live-chat module. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * Builds and shows a dialog; a null text leaves that part out. The last argument is the caller's
     * defaults mask: a dialog whose cancel flags are left to the default (bits 11, 12) can be cancelled.
     */
    public static PermissionDialog createDialog(FragmentActivity activity, String title, String message,
            String positiveText, DialogInterface.OnClickListener positiveListener, int positiveColor,
            String negativeText, DialogInterface.OnClickListener negativeListener, Integer negativeColor,
            String neutralText, DialogInterface.OnClickListener neutralListener, boolean cancelable,
            boolean cancelOnTouchOutside, int defaults) {
        PermissionDialog dialog = new PermissionDialog(activity);
        if (title != null) {
            dialog.setTitle(title);
        }
        if (message != null) {
            dialog.setMessage(message);
        }
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            // A negative button given no listener still closes the dialog when tapped.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText,
                    negativeListener != null ? negativeListener : (d, which) -> d.dismiss());
        }
        if (neutralText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText, neutralListener);
        }
        // Either the flag or bit 11 of the mask makes the dialog cancellable. For example,
        // defaults 0x800 gives true even when cancelable is false.
        dialog.setCancelable(cancelable || (defaults & (1 << 11)) != 0);
        // Bit 12 works the same way for touches outside the dialog: defaults 0x1000 turns it on. A
        // mask with neither bit set leaves both settings to the flags alone.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside || (defaults & (1 << 12)) != 0);
        dialog.show();
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null) {
            positive.setTextColor(positiveColor);
        }
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // The negative colour is boxed, so a null keeps the button's own colour, while the
        // positive colour is applied whenever that button exists.
        if (negative != null && negativeColor != null) {
            negative.setTextColor(negativeColor);
        }
        return dialog;
    }
}
