package com.dalnovik.library.uicomponents;

/** Called when a button of a {@link CustomDialog} is clicked. */
public interface DialogClickListener {
    void onClick(CustomDialog dialog);
}
