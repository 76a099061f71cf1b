/*
 * Leading-margin span that paints a solid colored bar blockWidth wide beside each line it covers.
 * It reserves blockWidth + indent as margin, so text starts indent past the bar.
 */
package com.zoho.livechat.android.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class ColorBlockMarginSpan implements LeadingMarginSpan {
    public final int color;
    public final float blockWidth;
    public final float indent;

    public ColorBlockMarginSpan(float blockWidth, float indent, int color) {
        this.color = color;
        this.blockWidth = blockWidth;
        this.indent = indent;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir,
                                  int top, int baseLine, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // The Paint is shared with text drawing, so its style and color are saved here and
        // restored after the fill.
        Paint.Style style = paint.getStyle();
        int oldColor = paint.getColor();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // dir is +1 or -1 for paragraph direction, so the bar extends right from x in
        // left-to-right text and left in right-to-left text.
        canvas.drawRect(x, top, x + dir * blockWidth, bottom, paint);

        paint.setStyle(style);
        paint.setColor(oldColor);
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return (int) (blockWidth + indent);
    }
}
