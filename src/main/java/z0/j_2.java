package z0;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/** The app's themed drawable look-up: a thin adapter to {@link ResourcesCompat#getDrawable}. */
public final class j_2 {
    private j_2() {
    }

    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
