package com.zoho.livechat.android;

import appmanager.ApplicationSupplier;

/** Entry to the live-chat module's application manager, set by the module's init. */
public final class ZohoLiveChat {
    static volatile ApplicationSupplier applicationManager;

    private ZohoLiveChat() {
    }

    public static ApplicationSupplier getApplicationManager() {
        return applicationManager;
    }

    public static void setApplicationManager(ApplicationSupplier manager) {
        applicationManager = manager;
    }
}
