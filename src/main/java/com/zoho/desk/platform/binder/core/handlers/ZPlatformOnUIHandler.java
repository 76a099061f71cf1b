package com.zoho.desk.platform.binder.core.handlers;

/** What a portal screen lets its binder do on it. */
public interface ZPlatformOnUIHandler {
    void showToast(String message);

    /** Redraws the form row with the key from the new data; screens without such rows ignore it. */
    default void updateListItemUI(String key, Object data) {
    }
}
