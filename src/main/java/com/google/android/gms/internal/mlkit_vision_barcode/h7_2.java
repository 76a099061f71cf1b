package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** The app's collection helpers. */
public final class h7_2 {
    private h7_2() {
    }

    /** The set of the elements, in their order (Kotlin's setOf). */
    @SafeVarargs
    public static <T> Set<T> d(T... elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }
}
