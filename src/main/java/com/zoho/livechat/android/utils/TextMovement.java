package com.zoho.livechat.android.utils;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/** How message text reacts to touches: its links open. */
public final class TextMovement {
    private TextMovement() {
    }

    public static MovementMethod movementMethod() {
        return LinkMovementMethod.getInstance();
    }
}
