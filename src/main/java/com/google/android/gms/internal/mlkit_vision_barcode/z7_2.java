package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.File;

/** The app's merged helper: the screenshot the visitor took to share in the chat (a = one is waiting, b = its file). */
public final class z7_2 {
    public static volatile boolean a;
    public static volatile File b;

    private z7_2() {
    }
}
