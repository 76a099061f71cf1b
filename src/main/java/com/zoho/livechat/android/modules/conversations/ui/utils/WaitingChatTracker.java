package com.zoho.livechat.android.modules.conversations.ui.utils;

import com.zoho.livechat.android.models.SalesIQChat;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The chats whose visitor is waiting for an operator while a waiting timer runs for them. */
public final class WaitingChatTracker {
    private static final Set<String> waitingChats = ConcurrentHashMap.newKeySet();

    private WaitingChatTracker() {
    }

    public static void track(SalesIQChat chat) {
        if (chat != null && chat.getChid() != null) {
            waitingChats.add(chat.getChid());
        }
    }

    /** The wait of the chat ended (an operator answered, or the timer ran out). */
    public static void untrack(String chid) {
        if (chid != null) {
            waitingChats.remove(chid);
        }
    }

    public static boolean isWaiting(String chid) {
        return chid != null && waitingChats.contains(chid);
    }
}
