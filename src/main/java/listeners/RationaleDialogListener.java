/*
 * A dialog button callback that, when clicked, has its PermissionsActivity request the current
 * permission again.
 */
package listeners;

import android.content.DialogInterface;

import com.dalnovik.library.uicomponents.ButtonCallback;
import com.dalnovik.library.uicomponents.DialogAction;
import com.rennero.permission.PermissionsActivity;

/** Positive button of the rationale dialog: asks for the current permission again. */
public final class RationaleDialogListener implements ButtonCallback {
    public final PermissionsActivity activity;
    public final int kind;

    public RationaleDialogListener(PermissionsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, DialogAction which) {
        // The dialog and the pressed action are not consulted, so any button wired to this
        // callback starts the request.
        activity.requestCurrentPermission();
    }
}
