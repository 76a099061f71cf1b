package com.dalnovik.library.uicomponents;

/** Called when the action button of an {@link ActionDialog} is clicked. */
public interface ActionDialogListener {
    void onClick(ActionDialog dialog);
}
