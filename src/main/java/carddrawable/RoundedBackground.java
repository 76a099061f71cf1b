package carddrawable;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A card's rounded background. */
public abstract class RoundedBackground extends Drawable {
    public float maxRadius;
    public float edgePadding;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;

    /** Recomputes the drawing bounds from {@code bounds}, or from the current bounds when null. */
    public abstract void updateBounds(Rect bounds);
}
