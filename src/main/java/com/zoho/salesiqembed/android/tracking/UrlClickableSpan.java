/*
 * Makes a span of text open a URL when tapped, drawn underlined in the theme's accent color.
 */
package com.zoho.salesiqembed.android.tracking;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.R;

import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ThemeUtils;

import themes.ContextHolder;

public final class UrlClickableSpan extends ClickableSpan {
    public final Context context;
    public final String url;

    public UrlClickableSpan(ContextHolder contextHolder, String str) {
        this.url = str;
        // The ContextHolder is kept as a plain Context, used only to resolve the theme color when
        // drawing.
        this.context = contextHolder;
    }

    @Override
    public final void onClick(View view) {
        LiveChatUtil.openUrl(this.url);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The base class styling is applied first, so the color and underline set afterward
        // override it.
        super.updateDrawState(textPaint);
        textPaint.setColor(ThemeUtils.getThemeColor(R.attr.colorAccent, this.context));
        textPaint.setUnderlineText(true);
    }
}
