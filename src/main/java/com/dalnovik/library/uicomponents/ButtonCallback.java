package com.dalnovik.library.uicomponents;

import android.content.DialogInterface;

/** Called when a dialog button is clicked. */
public interface ButtonCallback {
    void onClick(DialogInterface dialog, DialogAction which);
}
