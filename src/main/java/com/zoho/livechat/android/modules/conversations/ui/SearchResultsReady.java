/*
 * Result value wrapping a list of found chats. equals and hashCode delegate to the list, so two
 * results holding equal lists in the same order are equal.
 */
package com.zoho.livechat.android.modules.conversations.ui;

import java.util.List;

public final class SearchResultsReady extends RemoteAssistanceSpan {
    public final List chats;

    /**
     * The list is stored as given, not copied, so later changes to it show through this object.
     */
    public SearchResultsReady(List chats) {
        this.chats = chats;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchResultsReady(chats=");
        sb.append(this.chats);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResultsReady)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.chats, ((SearchResultsReady) obj).chats)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.chats.hashCode();
    }
}
