package com.rennero.sellquick.commonclient.fragments;

import android.content.Context;

import androidx.activity.ComponentDialog;

/** A dialog in a given theme, with a lifecycle for its Compose content; [variant] 0 is the plain one. */
public final class ThemedDialog extends ComponentDialog {
    public final int variant;

    public ThemedDialog(int themeResId, int variant, Context context) {
        super(context, themeResId);
        this.variant = variant;
    }
}
