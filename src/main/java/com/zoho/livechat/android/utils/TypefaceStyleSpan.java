/*
 * Text span that applies a given Typeface when both measuring and drawing, so widths match what is
 * drawn. Bold or italic set on the paint's current typeface but missing from the new one is
 * synthesized.
 */
package com.zoho.livechat.android.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class TypefaceStyleSpan extends TypefaceSpan {

    public final Typeface typeface;

    public TypefaceStyleSpan(Typeface typeface) {
        super("");
        this.typeface = typeface;
    }

    @Override
    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) { applyTypeface(ds, typeface); }

    @Override
    public void updateMeasureState(TextPaint paint) { applyTypeface(paint, typeface); }

    // Fakes bold/italic styles that the new typeface does not provide itself
    public static void applyTypeface(Paint paint, Typeface tf) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // Example: old style BOLD_ITALIC (3) and new style ITALIC (2) give fake = 3 & ~2 = 1, so
        // only bold is faked. A skew of -0.25 slants text to imitate italic.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }
}
