package com.zoho.livechat.android.ui.adapters;

import com.zoho.livechat.android.models.SalesIQChat;

import kotlin.jvm.functions.Function1;

/** Kind 0: whether a call row's chat is the one the adapter has selected (its expanded row). */
public final class ArticlesListCollector implements Function1<SalesIQChat, Boolean> {
    public final Object target;
    public final int kind;

    public ArticlesListCollector(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(SalesIQChat chat) {
        return new ChatMatcher((ConversationAdapter) target, 1).invoke(chat);
    }
}
