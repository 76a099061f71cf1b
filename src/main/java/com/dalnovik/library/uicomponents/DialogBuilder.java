package com.dalnovik.library.uicomponents;

import android.app.AlertDialog;
import android.content.Context;

/** A question with a title, its content, a positive button (with its listener) and a negative one that closes it. */
public final class DialogBuilder {
    private final Context context;
    public String title;
    public String content;
    public String positiveText;
    public String negativeText;
    public DialogButtonListener positiveListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogView show() {
        AlertDialogView[] view = new AlertDialogView[1];
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(positiveText, (d, w) -> {
                    if (positiveListener != null) {
                        positiveListener.onClick(view[0]);
                    }
                })
                .setNegativeButton(negativeText, null).show();
        view[0] = new AlertDialogView(dialog);
        return view[0];
    }
}
