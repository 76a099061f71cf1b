package com.zoho.livechat.android.modules.notifications.ui.helpers;

import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.provider.CursorUtility;

/** The unread count shown on the launcher and given to the host app. */
public final class BadgeCounter {
    private BadgeCounter() {
    }

    /** Unread messages over all conversations. */
    public static int getCount() {
        int count = 0;
        for (SalesIQChat chat : CursorUtility.INSTANCE.getChats()) {
            count += chat.getUnreadCount();
        }
        return count;
    }
}
