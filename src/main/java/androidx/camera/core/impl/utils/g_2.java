package androidx.camera.core.impl.utils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/** The app's colour-resource read: a thin adapter to Compose's colorResource. */
public final class g_2 {
    private g_2() {
    }

    public static long g(int id, Composer composer) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
