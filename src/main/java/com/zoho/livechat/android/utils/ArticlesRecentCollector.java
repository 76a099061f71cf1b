package com.zoho.livechat.android.utils;

import android.text.style.ClickableSpan;

/** Base of the module's link spans: the link's target. */
public abstract class ArticlesRecentCollector extends ClickableSpan {
    public String url;
}
