/*
 * Value object for one RemoteAssistanceSpan result kind, carrying a chat id and the seconds left
 * on that chat's end-chat timer. toString, equals and hashCode all use both fields.
 */
package com.zoho.livechat.android.modules.conversations.ui;

public final class EndChatTimerFound extends RemoteAssistanceSpan {
    public final String chatId;
    public final int remainingTimeInSeconds;

    public EndChatTimerFound(String chatId, int remainingTimeInSeconds) {
        this.chatId = chatId;
        this.remainingTimeInSeconds = remainingTimeInSeconds;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EndChatTimerFound(chatId=");
        sb.append(this.chatId);
        sb.append(", remainingTimeInSeconds=");
        sb.append(this.remainingTimeInSeconds);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EndChatTimerFound)) {
            return false;
        }
        EndChatTimerFound endChatTimerFound = (EndChatTimerFound) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.chatId, endChatTimerFound.chatId) || this.remainingTimeInSeconds != endChatTimerFound.remainingTimeInSeconds) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 times the id's hash plus the seconds. For example, an id
        // hashing to 2 with 10 seconds left gives 62 + 10 = 72.
        return Integer.hashCode(this.remainingTimeInSeconds) + (this.chatId.hashCode() * 31);
    }
}
