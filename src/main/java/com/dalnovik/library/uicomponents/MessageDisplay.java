package com.dalnovik.library.uicomponents;

import android.content.Context;
import android.widget.Toast;

/** Shows a short message to the user. */
public final class MessageDisplay {
    private final Context context;

    public MessageDisplay(Context context) {
        this.context = context;
    }

    public void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
