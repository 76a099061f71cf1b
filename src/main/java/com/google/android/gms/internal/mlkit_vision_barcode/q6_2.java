package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.gson.Gson;

/** The app's JSON helper: a thin adapter to Gson. */
public final class q6_2 {
    private q6_2() {
    }

    /** fromJson; null text gives null */
    public static <T> T h(Gson gson, String json, Class<T> type) {
        return json == null ? null : gson.fromJson(json, type);
    }
}
