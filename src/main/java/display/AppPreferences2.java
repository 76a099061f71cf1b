package display;

import android.content.res.Resources;
import android.graphics.Typeface;

/** Display helpers of the live-chat module: its fonts and dp conversion. */
public final class AppPreferences2 {
    /** The module's typefaces. */
    public static final class Fonts {
        public final Typeface regularFont = Typeface.DEFAULT;
        public final Typeface mediumFont = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    private static final Fonts FONTS = new Fonts();

    private AppPreferences2() {
    }

    public static Fonts getFonts() {
        return FONTS;
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
