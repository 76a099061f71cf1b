package com.google.crypto.tink.shaded.protobuf;

/** The app's hash-combining step: a value's hash times 31, before the next field is added. */
public final class p_2 {
    private p_2() {
    }

    public static int B(int value) {
        return Integer.hashCode(value) * 31;
    }
}
