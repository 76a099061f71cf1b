package extensions;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a conversation's additional info (JSON set by the host app). */
public final class AdditionalInfoParser {
    private AdditionalInfoParser() {
    }

    /** Its non-empty "display_name", else null (also for text that isn't JSON). */
    public static String getDisplayName(String additionalInfo) {
        try {
            String name = new JSONObject(additionalInfo).optString("display_name", "");
            return name.isEmpty() ? null : name;
        } catch (JSONException e) {
            return null;
        }
    }
}
