package theme;

import android.content.Context;
import android.util.TypedValue;

/** Theme colour look-ups. */
public final class DrawableTintUtil {
    private DrawableTintUtil() {
    }

    /** The colour the context's theme gives [attr] (0 when the theme has none). */
    public static int resolveColor(int attr, Context context) {
        TypedValue value = new TypedValue();
        if (context == null || !context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
