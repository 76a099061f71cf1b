/*
 * An AlertDialog built on the given context, adding nothing to AndroidX's dialog.
 */
package compat;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The module's alert dialog. */
public final class PermissionDialog extends AlertDialog {
    public PermissionDialog(Context context) {
        super(context);
    }
}
