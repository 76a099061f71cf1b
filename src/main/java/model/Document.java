package model;

import com.google.gson.JsonElement;

/** A JSON document to be written out. */
public final class Document {
    public final JsonElement root;

    public Document(JsonElement root) {
        this.root = root;
    }
}
