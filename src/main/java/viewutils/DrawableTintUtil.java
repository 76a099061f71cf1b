package viewutils;

import android.content.Context;
import android.util.TypedValue;

/** Colours from the live-chat module's theme attributes. */
public final class DrawableTintUtil {
    private DrawableTintUtil() {
    }

    /** The colour the theme gives {@code attr}; an alpha from 0 to 1 replaces its own, -1 keeps it. */
    public static int resolveColor(Context context, int attr, float alpha) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        int color = value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
        if (alpha < 0f) {
            return color;
        }
        return (color & 0x00ffffff) | (Math.round(alpha * 255f) << 24);
    }
}
