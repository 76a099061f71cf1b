package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The app's collection helpers: a thin adapter to Kotlin's {@link CollectionsKt}. */
public final class J7_2 {
    private J7_2() {
    }

    /** listOf */
    @SafeVarargs
    public static <T> List<T> n(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** toList */
    public static <T> List<T> m(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** closeFinally: closes, adding a close failure to the given cause as suppressed */
    public static void e(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** asList(array) */
    public static <T> List<T> m(T[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
