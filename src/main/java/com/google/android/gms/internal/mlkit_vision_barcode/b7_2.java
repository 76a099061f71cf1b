package com.google.android.gms.internal.mlkit_vision_barcode;

import androidx.room.util.StringUtil;

/** Appends {@code count} comma-separated {@code ?} placeholders (Room's StringUtil). */
public final class b7_2 {
    private b7_2() {
    }

    public static void a(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
