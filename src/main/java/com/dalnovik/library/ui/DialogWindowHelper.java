package com.dalnovik.library.ui;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/** Fits a full-screen dialog's window: the keyboard resizes it instead of covering its rows. */
public final class DialogWindowHelper {
    private final Context context;

    public DialogWindowHelper(Context context) {
        this.context = context;
    }

    public void apply(Window window, Object options) {
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
