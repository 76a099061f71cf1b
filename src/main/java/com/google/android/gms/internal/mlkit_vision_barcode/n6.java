package com.google.android.gms.internal.mlkit_vision_barcode;

/** The app's precondition helper. */
public final class n6 {
    private n6() {
    }

    /** checkState: throws IllegalStateException with [message] when [condition] is false. */
    public static void c(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
