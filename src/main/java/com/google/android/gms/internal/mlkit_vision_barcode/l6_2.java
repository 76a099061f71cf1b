/*
 * Gives callers a new ArrayList with the given list's elements in order, which they may then
 * change.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.ArrayList;
import java.util.List;

/** List helper: a mutable copy. */
public final class l6_2 {
    private l6_2() {
    }

    public static <T> ArrayList<T> a(List<T> list) {
        return new ArrayList<>(list);
    }
}
