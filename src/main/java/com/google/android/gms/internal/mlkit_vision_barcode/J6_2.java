package com.google.android.gms.internal.mlkit_vision_barcode;

import kotlin.ranges.RangesKt;

/** The app's range helpers: thin adapters to Kotlin's kotlin.ranges. */
public final class J6_2 {
    private J6_2() {
    }

    /** coerceAtLeast */
    public static float f(float value, float minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    /** coerceAtMost */
    public static float i(float value, float maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    /** coerceAtMost */
    public static long j(long value, long maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }
}
