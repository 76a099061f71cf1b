// Stand-in for the help desk portal UI SDK (not part of this build): the handler it hands a screen's binder.
package com.zoho.desk.platform.binder.core.handlers;

import android.os.Bundle;

/** What a portal screen lets its binder do on it. */
public interface ZPlatformOnUIHandler {
    void showToast(String message);

    /** Redraws the form row with the key from the new data; screens without such rows ignore it. */
    default void updateListItemUI(String key, Object data) {
    }

    /** The state the screen was restored with; null on a fresh start. */
    default Bundle getSavedInstanceState() {
        return null;
    }

    /** 0 lets the side-menu drawer open, 1 keeps it closed; screens without a drawer ignore it. */
    default void setDrawerLockMode(int mode) {
    }
}
