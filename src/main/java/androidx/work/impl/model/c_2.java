package androidx.work.impl.model;

import android.graphics.Rect;

/** A card view's delegate: its background drawable, the card, and the shadow padding set. */
public final class c_2 {
    public Object b;
    public Object c;
    public final Rect shadowPadding = new Rect();

    public void n(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
    }
}
