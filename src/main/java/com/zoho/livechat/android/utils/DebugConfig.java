package com.zoho.livechat.android.utils;

/** Debug switches of the live-chat module. */
public final class DebugConfig {
    /** Log request and response bodies of the module's HTTP client. */
    public static volatile boolean networkLogsEnabled;

    private DebugConfig() {
    }
}
