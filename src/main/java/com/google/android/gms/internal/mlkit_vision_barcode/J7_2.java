package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.Arrays;
import java.util.List;

public final class J7_2 {
    private J7_2() {
    }

    /** listOf(elements). */
    public static List<String> n(String[] elements) {
        return Arrays.asList(elements);
    }
}
