/*
 * Turns the window insets of the requested types into the app's InsetValues, reading all four
 * edges from the one WindowInsetsCompat held since construction.
 */
package androidx.core.view;

import androidx.core.graphics.Insets;

import insets.InsetValues;

/** Reads window insets by type mask (WindowInsetsCompat.Type). */
public final class R0_2 {
    private final WindowInsetsCompat insets;

    R0_2(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public InsetValues f(int typeMask) {
        Insets i = insets.getInsets(typeMask);
        return new InsetValues(i.left, i.top, i.right, i.bottom);
    }
}
