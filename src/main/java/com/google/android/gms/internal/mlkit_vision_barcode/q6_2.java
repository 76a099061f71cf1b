package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.Calendar;

import com.google.gson.Gson;

/** The app's merged helpers: b = same calendar day; h = Gson fromJson. */
public final class q6_2 {
    private q6_2() {
    }

    /** Whether both dates fall on the same calendar day. */
    public static boolean b(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /** fromJson; null text gives null */
    public static <T> T h(Gson gson, String json, Class<T> type) {
        return json == null ? null : gson.fromJson(json, type);
    }

    /** fromJson of a JSON tree; null gives null */
    public static <T> T g(Gson gson, com.google.gson.JsonElement json, Class<T> type) {
        return json == null ? null : gson.fromJson(json, type);
    }
}
