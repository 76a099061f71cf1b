package com.zoho.livechat.android.ui.adapters;

/** The two kinds of row of the conversations list, by view type (the ordinal). */
public enum ConversationAdapter$Type {
    Chat, Call
}
