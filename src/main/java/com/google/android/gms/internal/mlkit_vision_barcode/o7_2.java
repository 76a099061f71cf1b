package com.google.android.gms.internal.mlkit_vision_barcode;

/** Reports an exception that was caught and not rethrown. */
public final class o7_2 {
    public static void h(Throwable e) {
        e.printStackTrace();
    }
}
