package com.dalnovik.library.uicomponents;

/** Called when a button of an {@link AlertDialogView} is clicked. */
public interface DialogButtonListener {
    void onClick(AlertDialogView dialog);
}
