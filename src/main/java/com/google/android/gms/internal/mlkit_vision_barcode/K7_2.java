package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Column converters of the help-desk caches: JSON text to a string list (h) or to a user object (b). */
public final class K7_2 {
    private static final Gson GSON = new Gson();

    private K7_2() {
    }

    public static List<String> h(String json) {
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<String>>() { }.getType());
    }

    public static JsonObject b(String json) {
        return json == null ? null : GSON.fromJson(json, JsonObject.class);
    }
}
