/*
 * The base of each knowledge-base request. KBAPIRepository asks it for method, path plus query,
 * body and headers, sends them off the main thread, and passes the answer bytes to deliver on the
 * main thread; failures go to the shared callback. Subclasses supply path and deliver, and
 * override the rest only where they differ from a GET with the params as its query.
 */
package com.zoho.desk.asap.api.repositorys;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** One KB call: its path, its attributes (query), and what to do with the answer; failures go to callback. */
public abstract class KBAPIRequest {
    /**
     * A single Gson serves every request; Gson instances are thread-safe.
     */
    static final Gson GSON = new Gson();
    public final KBAPIRepository repository;
    public final Map<String, String> params;
    public final ZDPortalCallback callback;

    protected KBAPIRequest(KBAPIRepository repository, Map<String, String> params, ZDPortalCallback callback) {
        this.repository = repository;
        this.params = params;
        this.callback = callback;
    }

    public String method() {
        return "GET";
    }

    public abstract String path();

    public String query() {
        Uri.Builder query = new Uri.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        // getEncodedQuery is null when no pair was appended, so null or empty params give "",
        // while {limit: 10} gives "?limit=10".
        String text = query.build().getEncodedQuery();
        return text == null ? "" : "?" + text;
    }

    public Map<String, String> headers() {
        return null;
    }

    public JsonObject body() {
        return null;
    }

    public abstract void deliver(byte[] answer);

    /**
     * Percent-encodes a value, so "a/b" becomes "a%2Fb" and stays one path segment.
     */
    static String id(String value) {
        return Uri.encode(value);
    }

    static JsonObject json(byte[] answer) {
        // The bytes are read as UTF-8, and an answer that is not a JSON object makes
        // getAsJsonObject throw.
        return JsonParser.parseString(new String(answer, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static <T> T parse(byte[] answer, Class<T> type) {
        return GSON.fromJson(json(answer), type);
    }

    static <T> List<T> list(byte[] answer, Class<T> type) {
        // The list comes from the answer's "data" member; getParameterized keeps the element type
        // that List.class alone would lose.
        return GSON.fromJson(json(answer).get("data"), TypeToken.getParameterized(List.class, type).getType());
    }
}
