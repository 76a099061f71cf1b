package com.zoho.desk.platform.binder.core.handlers;

/** What a portal list screen lets its binder do on it. */
public interface ZPlatformOnListUIHandler extends ZPlatformOnUIHandler {
    /** Empties the list shown. */
    void clearData();
}
