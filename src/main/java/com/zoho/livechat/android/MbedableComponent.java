package com.zoho.livechat.android;

/** Parts of the live-chat module whose screens are tracked by the application manager. */
public enum MbedableComponent {
    CHAT
}
