package com.google.android.gms.internal.mlkit_vision_barcode;

import android.util.Log;

import k2.b_2;

/** Migration bookkeeping: log lines, entity resync marks and the post-migration flags. */
public final class W5_2 {
    /** Set by {@link #c()}: a migration asks for the post-migration cleanup. */
    public static volatile boolean cleanupPending;
    /** Set by {@link #b()}: a migration asks for a data refresh afterwards. */
    public static volatile boolean refreshPending;

    private W5_2() {
    }

    public static void a(String message) {
        Log.i("Migration", message);
    }

    public static void b() {
        refreshPending = true;
    }

    public static void c() {
        cleanupPending = true;
    }

    /** Forgets the incremental-sync state of one API entity path, so its next sync is a full one. */
    public static void d(b_2 db, String apiEndPoint) {
        db.x("DELETE FROM IncrementalChange WHERE apiEndPoint = ?", new Object[]{apiEndPoint});
    }
}
