/*
 * Turns an author JsonObject and a tag list into JSON text and back with one shared Gson; each
 * direction maps null to null.
 */
package com.zoho.desk.asap.kb.entities;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The KB caches' column converters: an article's author and tags are stored as JSON text. */
public class DataConverter {
    private final Gson gson = new Gson();

    public JsonObject toAuthor(String json) {
        return json == null ? null : gson.fromJson(json, JsonObject.class);
    }

    public String fromAuthor(JsonObject author) {
        return author == null ? null : gson.toJson(author);
    }

    public List<String> toTags(String json) {
        // The TypeToken carries the List<String> element type that erasure would lose, so Gson
        // builds a list of strings.
        return json == null ? null : gson.fromJson(json, new TypeToken<List<String>>() { }.getType());
    }

    public String fromTags(List<String> tags) {
        return tags == null ? null : gson.toJson(tags);
    }
}
