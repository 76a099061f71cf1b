package com.rennero.sellquick.performance;

import android.os.SystemClock;

/** Times a user flow: begin marks its start, elapsed tells how long it has run. */
public final class PerformanceTracker {
    private static volatile long startedAt = -1;

    private PerformanceTracker() {
    }

    public static void begin() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public static long elapsed() {
        return startedAt < 0 ? -1 : SystemClock.elapsedRealtime() - startedAt;
    }
}
