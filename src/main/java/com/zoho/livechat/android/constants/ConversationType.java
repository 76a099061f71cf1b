package com.zoho.livechat.android.constants;

/** The state a conversation is listed under. */
public enum ConversationType {
    CONNECTED, WAITING, OPEN, CLOSED, MISSED, ENDED
}
