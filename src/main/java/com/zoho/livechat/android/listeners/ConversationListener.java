package com.zoho.livechat.android.listeners;

import com.zoho.livechat.android.models.SalesIQChat;

import java.util.ArrayList;

/** The host app's listener for a list of conversations. */
public interface ConversationListener {
    void onSuccess(ArrayList<SalesIQChat> conversations);
}
