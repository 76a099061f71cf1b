/*
 * Clickable text span bound to one URL. A tap opens the URL through LiveChatUtil.openUrl, and
 * drawing adds a fixed colour and an underline on top of the default link style. The variant only
 * selects a switch branch, and all three branches act the same, so editing one branch changes only
 * spans built with that variant.
 */
package com.zoho.livechat.android.modules.conversations.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zoho.livechat.android.utils.LiveChatUtil;

public final class LinkClickableSpan extends ClickableSpan {

    // Selects which of the merged span variants this instance is
    public final int variant;

    public final String url;

    public LinkClickableSpan(String url, int variant) {
        this.variant = variant;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                LiveChatUtil.openUrl(this.url);
                return;
            case 1:
                LiveChatUtil.openUrl(this.url);
                return;
            default:
                LiveChatUtil.openUrl(this.url);
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.variant) {
            case 0:
                // super runs first so the default link style is set, then the colour is replaced
                // with a fixed ARGB value and underlining is forced on.
                super.updateDrawState(textPaint);
                textPaint.setColor(-16777216);
                textPaint.setUnderlineText(true);
                return;
            case 1:
                super.updateDrawState(textPaint);
                textPaint.setColor(-16777216);
                textPaint.setUnderlineText(true);
                return;
            default:
                super.updateDrawState(textPaint);
                textPaint.setColor(-16777216);
                textPaint.setUnderlineText(true);
                return;
        }
    }
}
