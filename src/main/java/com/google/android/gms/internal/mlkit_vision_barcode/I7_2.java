package com.google.android.gms.internal.mlkit_vision_barcode;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import results.StoredResult;
import tasks.PendingTask;

/** The app's stream helpers (thin adapters to Kotlin's kotlin.io) and finished-task helpers. */
public final class I7_2 {
    private I7_2() {
    }

    /** copyTo: copies the whole input to the output, returns the byte count. */
    public static long h(InputStream input, OutputStream output) {
        return ByteStreamsKt.copyTo(input, output, 8192);
    }

    /** A task already completed with the given result. */
    public static PendingTask n(StoredResult result) {
        return new PendingTask(result, null);
    }

    /** A task already failed with the given exception. */
    public static PendingTask m(Exception exception) {
        return new PendingTask(null, exception);
    }

    /** Fetches the analytics module settings (update config) again, in the background. */
    public static void l(com.zoho.apptics.core.moduleupdates.AppticsModuleUpdates moduleUpdates) {
        moduleUpdates.refresh();
    }
}
