package com.zoho.livechat.android.provider;

import android.net.Uri;

/** The module's conversations as a content URI, served by {@link MobilistenInitProvider} (CHATID, STATUS, UNREAD_COUNT). */
public final class ChatContract {
    public static final Uri CONTENT_URI = Uri.parse("content://com.rennero.sellquick.livechatinitprovider/chats");

    private ChatContract() {
    }
}
