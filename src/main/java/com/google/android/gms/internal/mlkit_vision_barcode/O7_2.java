package com.google.android.gms.internal.mlkit_vision_barcode;

import android.app.Activity;

/** Page-title tracking skips the live-chat module's own screens. */
public final class O7_2 {
    private O7_2() {
    }

    public static boolean a(Activity activity) {
        return activity.getClass().getName().startsWith("com.zoho.livechat.android.");
    }
}
