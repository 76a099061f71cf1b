package com.google.android.gms.internal.mlkit_vision_barcode;

import kotlin.math.MathKt;

/** The app's number helpers: a thin adapter to Kotlin's {@link MathKt}. */
public final class Z6_2 {
    private Z6_2() {
    }

    /** roundToLong */
    public static long o(double value) {
        return MathKt.roundToLong(value);
    }
}
