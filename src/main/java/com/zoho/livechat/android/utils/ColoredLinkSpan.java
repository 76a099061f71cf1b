/*
 * Link span that draws its text underlined in a fixed colour and stores a URL in the inherited url
 * field. Its click handler is empty, so a tap does nothing here.
 */
package com.zoho.livechat.android.utils;

import android.text.TextPaint;
import android.view.View;

public final class ColoredLinkSpan extends ArticlesRecentCollector {
    public final int color;

    @Override // android.text.style.ClickableSpan, android.view.View.OnClickListener
    public final void onClick(View view) {
    }

    /**
     * The superclass runs first, so the underline and colour set here replace whatever it applied.
     */
    @Override // android.text.style.ClickableSpan
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(true);
        textPaint.setColor(this.color);
    }

    public ColoredLinkSpan(String str, int color) {
        this.color = color;
        this.url = str;
    }
}
