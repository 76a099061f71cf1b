/*
 * Builds a solid rectangle for a product name and can set it on an image view. The colour comes
 * from a fixed six-entry palette chosen by the name's hash, so the same name gets the same colour
 * each time.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.rennero.sellquick.domain.DomainContext;

/** The app's product image placeholders: a solid tile whose colour comes from the product's name. */
public final class H0_2 {
    private static final int[] COLORS = {0xFF1E88E5, 0xFF43A047, 0xFFF4511E, 0xFF8E24AA, 0xFF00897B, 0xFF6D4C41};

    private H0_2() {
    }

    public static Drawable b(Context context, String name) {
        GradientDrawable tile = new GradientDrawable();
        tile.setShape(GradientDrawable.RECTANGLE);
        // floorMod keeps the index in 0..5 even when the hash is negative, and a null name takes
        // the first colour.
        tile.setColor(COLORS[Math.floorMod(name == null ? 0 : name.hashCode(), COLORS.length)]);
        return tile;
    }

    public static void a(ImageView view, String name, DomainContext domainContext) {
        view.setImageDrawable(b(view.getContext(), name));
    }
}
