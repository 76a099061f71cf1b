/*
 * Maps each media status's ordinal to a small case number for a switch; a status not set here
 * stays 0 and matches no case. The array is sized from values(), so every status has a slot.
 */
package com.zoho.livechat.android.modules.conversations.ui.viewholders;

import com.zoho.livechat.android.models.SalesIQChat;

/** Switch table of a closed call row's media status: 1 ended (the outgoing icon), 2 missed, 3 cancelled. */
public final class b_2 {
    public static final int[] $SwitchMap$com$zoho$livechat$android$models$SalesIQChat$Media$Status =
            new int[SalesIQChat.Media.Status.values().length];

    static {
        $SwitchMap$com$zoho$livechat$android$models$SalesIQChat$Media$Status[SalesIQChat.Media.Status.ENDED.ordinal()] = 1;
        $SwitchMap$com$zoho$livechat$android$models$SalesIQChat$Media$Status[SalesIQChat.Media.Status.MISSED.ordinal()] = 2;
        $SwitchMap$com$zoho$livechat$android$models$SalesIQChat$Media$Status[SalesIQChat.Media.Status.CANCELLED.ordinal()] = 3;
    }

    private b_2() {
    }
}
