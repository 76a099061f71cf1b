package compat;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/** A colour resource in a theme, through AndroidX's ResourcesCompat. */
public final class ColorCompat {
    private ColorCompat() {
    }

    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }
}
