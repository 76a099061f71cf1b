package com.google.android.gms.internal.mlkit_vision_barcode;

/** The user-agent sent with every help-desk request, worked out once. */
public final class N6_2 {
    public static String a;

    private N6_2() {
    }
}
