package com.zoho.livechat.android.modules.conversations.data.repositories;

import android.app.Application;

/** The live-chat conversations repository, one per process ({@link ConversationsRepository#getInstance}). */
public final class b_2 extends ConversationsRepository {
    public static b_2 l;
    public static final Object m = new Object();

    public b_2(Application application) {
        super(application);
    }
}
