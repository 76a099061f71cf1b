package com.zoho.livechat.android.listeners;

/** Told how registering a visitor with the live-chat server ended. */
public interface RegisterListener {
    void onSuccess();

    void onFailure(int errorCode, String message);
}
