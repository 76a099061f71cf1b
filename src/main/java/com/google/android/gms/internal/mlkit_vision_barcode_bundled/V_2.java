package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** The app's hash-combining step: a value's hash times 31, before the next field is added. */
public final class V_2 {
    private V_2() {
    }

    public static int E(int value) {
        return Integer.hashCode(value) * 31;
    }
}
