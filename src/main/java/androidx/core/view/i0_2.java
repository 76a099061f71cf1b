package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

/** View helpers. */
public final class i0_2 {
    /** Per-view state, held weakly so that views can be collected. */
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();

    private i0_2() {
    }
}
