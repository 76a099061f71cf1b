package parsers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Lists the live-chat server sends as JSON text. */
public final class ListParser {
    private ListParser() {
    }

    /** The strings of a JSON array text; null or anything else gives null. */
    public static List<String> parseList(String json) {
        if (json == null) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonArray()) {
                return null;
            }
            List<String> items = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                items.add(item.getAsString());
            }
            return items;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
