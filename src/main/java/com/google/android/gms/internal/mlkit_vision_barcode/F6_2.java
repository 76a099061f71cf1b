package com.google.android.gms.internal.mlkit_vision_barcode;

import androidx.compose.ui.input.pointer.util.VelocityTrackerKt;

/** The app's curve fit: a thin adapter to Compose's least-squares fit. */
public final class F6_2 {
    private F6_2() {
    }

    /** Fits y = c0 + c1·x + c2·x² to the first sampleCount points into coefficients. */
    public static float[] c(float[] x, float[] y, int sampleCount, float[] coefficients) {
        return VelocityTrackerKt.polyFitLeastSquares(x, y, sampleCount, 2, coefficients);
    }
}
