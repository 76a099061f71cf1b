package com.zoho.livechat.android.listeners;

/** The host app's listener for the end of the live-chat module's init. */
public interface InitListener {
    void onInitSuccess();

    void onInitError(int errorCode, String errorMessage);
}
