/*
 * A predicate over list entries that compares each entry's chat id with the adapter's selected
 * chat. The selection is read afresh on every call, so the predicate follows later changes to it.
 */
package com.zoho.livechat.android.ui.adapters;

import com.zoho.livechat.android.models.SalesIQChat;

import kotlin.jvm.functions.Function1;

/** Kind 1: whether a list entry is the adapter's selected chat (same chat id). */
public final class ChatMatcher implements Function1<Object, Boolean> {
    public final ConversationAdapter adapter;
    public final int kind;

    public ChatMatcher(ConversationAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Object entry) {
        SalesIQChat selected = adapter.chat;
        // False when nothing is selected or its id is null. The entry is cast to SalesIQChat, so
        // an entry of another type throws ClassCastException instead of returning false.
        return selected != null && selected.getChid() != null && selected.getChid().equals(((SalesIQChat) entry).getChid());
    }
}
