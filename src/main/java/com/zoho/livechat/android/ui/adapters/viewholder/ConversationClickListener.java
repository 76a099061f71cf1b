package com.zoho.livechat.android.ui.adapters.viewholder;

import android.view.View;

import com.zoho.livechat.android.models.SalesIQChat;

/** Kind 1: a tap on a chat row hands its chat to the row's selection listener (the list opens it). */
public final class ConversationClickListener implements View.OnClickListener {
    public final int kind;
    public final ConversationViewHolder holder;
    public final SalesIQChat chat;

    public ConversationClickListener(int kind, ConversationViewHolder holder, SalesIQChat chat) {
        this.kind = kind;
        this.holder = holder;
        this.chat = chat;
    }

    @Override
    public void onClick(View v) {
        if (holder.chatSelectionListener != null) {
            holder.chatSelectionListener.onChatSelected(chat);
        }
    }
}
