/*
 * Stateless marker result for when the end-chat timers are done. Code uses the single shared
 * INSTANCE, any two instances compare equal, and each has the same fixed hash.
 */
package com.zoho.livechat.android.modules.conversations.ui;

public final class EndChatTimersComplete extends RemoteAssistanceSpan {
    public static final EndChatTimersComplete INSTANCE = new EndChatTimersComplete();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof EndChatTimersComplete;
    }

    @Override
    public final int hashCode() {
        return -1926464503;
    }

    @Override
    public final String toString() {
        return "EndChatTimersComplete";
    }
}
