package com.google.android.gms.internal.mlkit_vision_barcode;

import android.util.Log;

/** Transport logging: debug lines under "TransportRuntime." + tag. */
public final class u7_2 {
    private u7_2() {
    }

    public static void g(String tag, String format, Object arg) {
        Log.d("TransportRuntime." + tag, String.format(format, arg));
    }
}
