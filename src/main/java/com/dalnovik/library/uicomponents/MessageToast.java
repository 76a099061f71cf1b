/*
 * Shows a message as a short toast in the context given at construction, and each call to show
 * makes a new toast.
 */
package com.dalnovik.library.uicomponents;

import android.content.Context;
import android.widget.Toast;

/** A short toast with a message. */
public final class MessageToast {
    private final Context context;

    public MessageToast(Context context) {
        this.context = context;
    }

    public void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
