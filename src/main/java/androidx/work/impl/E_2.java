package androidx.work.impl;

/** Marker type the community database names in its last migration's constructor call. */
public final class E_2 {
    private E_2() {
    }
}
