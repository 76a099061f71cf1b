package com.dalnovik.library.uicomponents;

import android.content.Context;
import android.widget.Toast;

/** Short messages to the user, shown as toasts. */
public final class MessageDisplay {
    private final Context context;

    public MessageDisplay(Context context) {
        this.context = context;
    }

    public void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showWarning(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
