package com.dalnovik.library.uicomponents;

import android.os.SystemClock;

/** Drops a click that comes within 500 ms of the last accepted one (the time is shared through {@link ClickDebouncer}). */
public final class ClickGuard {
    private ClickGuard() {
    }

    /** True for a repeated click; otherwise the click is accepted and its time kept. */
    public static boolean isBlocked() {
        long now = SystemClock.elapsedRealtime();
        if (now - ClickDebouncer.lastClickTime < 500L) {
            return true;
        }
        ClickDebouncer.lastClickTime = now;
        return false;
    }
}
