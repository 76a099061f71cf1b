/*
 * Gives the live-chat screens one shared object with bold title and default regular typefaces, and
 * passes dp-to-pixel conversion to AppPreferences2.
 */
package config;

import android.graphics.Typeface;

import preferences.AppPreferences2;

/** The live-chat screens' fonts (titles bold) and size conversion. */
public final class UiConfig {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final UiConfig INSTANCE = new UiConfig();

    public final Typeface titleTypeface = Typeface.DEFAULT_BOLD;
    public final Typeface regularTypeface = Typeface.DEFAULT;

    private UiConfig() {
    }

    public static UiConfig getInstance() {
        return INSTANCE;
    }

    public static float dpToPx(float dp) {
        return AppPreferences2.dpToPx(dp);
    }
}
