package com.zoho.livechat.android.ui.fragments;

import com.zoho.livechat.android.models.SalesIQChat;

/** The chat screen's open chat; a chat picked for it is taken off the main thread (TaskRunnable kind 14). */
public final class l_2 {
    public static final int V1 = 0;
    public volatile SalesIQChat chat;

    public void a(SalesIQChat chat) {
        this.chat = chat;
    }
}
