package com.google.zxing.oned.rss.expanded.decoders;

/** The app's int boxing helper. */
public final class l_2 {
    private l_2() {
    }

    public static Integer b(int value) {
        return Integer.valueOf(value);
    }
}
