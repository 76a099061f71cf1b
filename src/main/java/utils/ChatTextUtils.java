package utils;

import android.content.Context;

/** Fragment context helpers. */
public final class ChatTextUtils {
    private ChatTextUtils() {
    }

    /**
     * Whether the fragment context fix is off (a fragment then returns its wrapped context even when
     * detached). Nothing in the app turns it off.
     */
    public static boolean isGetContextFixDisabled(Context context) {
        return false;
    }

    /** A nullable Boolean as a boolean: null is false. */
    public static boolean asBoolean(Boolean value) {
        return value != null && value;
    }
}
