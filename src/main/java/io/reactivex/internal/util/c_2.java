package io.reactivex.internal.util;

/** The app's helper for a fresh Job. */
public final class c_2 {
    private c_2() {
    }

    /** A fresh Job. */
    public static kotlinx.coroutines.z0_2 b() {
        return new kotlinx.coroutines.z0_2();
    }
}
