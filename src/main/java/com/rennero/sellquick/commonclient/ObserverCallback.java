package com.rennero.sellquick.commonclient;

import androidx.lifecycle.Observer;

import com.zoho.livechat.android.ui.fragments.ConversationsFragment;

import java.util.List;

/** Kind 7: the conversations list shows each new list of conversations the view model gives. */
public final class ObserverCallback implements Observer<List> {
    public final Object target;
    public final int kind;

    public ObserverCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(List chats) {
        ConversationsFragment fragment = (ConversationsFragment) target;
        fragment.adapter.chats = chats;
        fragment.adapter.notifyDataSetChanged();
        fragment.updateEmptyState();
    }
}
