/*
 * Converts JSON text to Hashtables, ArrayLists and plain values and back, leaving tokenizing and
 * quoting to org.json. parse walks the token tree through fromJson, and stringify walks maps and
 * lists through toJson.
 */
package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON to and from the tables WMS frames are read as: objects are Hashtables (null members are
 * left out), arrays ArrayLists, numbers Integer, Long or Double. Hands the text work to org.json.
 */
public final class JsonParser2 {
    private JsonParser2() {
    }

    /**
     * Reads only one value, so a top-level string or number comes back as itself. Malformed text
     * throws JSONException.
     */
    public static Object parse(String json) throws JSONException {
        return fromJson(new JSONTokener(json).nextValue());
    }

    public static String stringify(Object value) {
        // A bare string is quoted here, because String.valueOf would print it unquoted.
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        return String.valueOf(toJson(value));
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Hashtable table = new Hashtable();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object member = fromJson(object.get(key));
                // Hashtable refuses null values, so JSON nulls in objects are dropped:
                // {"a":null,"b":1} gives {b=1}.
                if (member != null) {
                    table.put(key, member);
                }
            }
            return table;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                // Arrays keep null elements, because ArrayList accepts them: [1,null] gives [1,
                // null].
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static Object toJson(Object value) {
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Object entry : ((Map) value).entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                try {
                    // Keys of any type become their string form. A rejected value, such as a NaN
                    // double, is rethrown as IllegalArgumentException.
                    object.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                } catch (JSONException ex) {
                    throw new IllegalArgumentException(ex);
                }
            }
            return object;
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List) value) {
                array.put(toJson(item));
            }
            return array;
        }
        // Null becomes JSONObject.NULL so that it prints as null; other values go to org.json
        // unchanged.
        return value == null ? JSONObject.NULL : value;
    }
}
