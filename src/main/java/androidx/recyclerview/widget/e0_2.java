package androidx.recyclerview.widget;

import android.view.View;

/** An {@link OrientationHelper} with the layout manager it was made for ({@code a}). */
public final class e0_2 {
    public final v0_2 a;
    public final OrientationHelper helper;

    public e0_2(v0_2 layoutManager, OrientationHelper helper) {
        this.a = layoutManager;
        this.helper = helper;
    }

    /** Start edge of the view, with its decoration. */
    public int g(View view) {
        return helper.getDecoratedStart(view);
    }

    /** Start of the laid-out area, after padding. */
    public int k() {
        return helper.getStartAfterPadding();
    }
}
