package com.zoho.livechat.android.modules.conversations.data.repositories;

import android.app.Application;

/** The live-chat conversations repository, one per process. */
public final class b_2 {
    public static b_2 l;
    public static final Object m = new Object();

    public final Application application;

    public b_2(Application application) {
        this.application = application;
    }
}
