package com.zoho.livechat.android.ui.fragments;

import com.zoho.livechat.android.models.SalesIQChat;

/** Told of a chat picked for the chat screen: a {@link ChatSelectionListener} under the app's name. */
public interface k_2 extends ChatSelectionListener {
    void e(SalesIQChat chat);

    @Override
    default void onChatSelected(SalesIQChat chat) {
        e(chat);
    }
}
