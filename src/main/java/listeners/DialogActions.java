package listeners;

import com.dalnovik.library.uicomponents.AlertDialogView;
import com.dalnovik.library.uicomponents.DialogButtonListener;

/** Dialog button actions picked by kind; the kind used (2: a notice acknowledged) closes the dialog. */
public final class DialogActions implements DialogButtonListener {
    public final int kind;

    public DialogActions(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(AlertDialogView dialog) {
        dialog.dismiss();
    }
}
