/*
 * Declares the single callback an implementer receives when a SalesIQChat is chosen.
 */
package com.zoho.livechat.android.ui.fragments;

import com.zoho.livechat.android.models.SalesIQChat;

public interface ChatSelectionListener {
    public void onChatSelected(SalesIQChat chat);
}
