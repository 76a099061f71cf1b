package com.zoho.livechat.android.models;

/** Attributes the host app set on a conversation; additionalInfo is JSON (e.g. the call screen's "display_name"). */
public final class ConversationAttributes {
    public final String additionalInfo;

    public ConversationAttributes(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }
}
