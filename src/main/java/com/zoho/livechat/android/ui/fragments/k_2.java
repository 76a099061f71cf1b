package com.zoho.livechat.android.ui.fragments;

import com.zoho.livechat.android.models.SalesIQChat;

/** Told of a chat picked for the chat screen. */
public interface k_2 {
    void e(SalesIQChat chat);
}
