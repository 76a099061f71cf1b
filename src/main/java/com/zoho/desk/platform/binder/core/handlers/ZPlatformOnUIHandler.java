package com.zoho.desk.platform.binder.core.handlers;

/** What a portal screen lets its binder do on it. */
public interface ZPlatformOnUIHandler {
    void showToast(String message);
}
