package com.zoho.desk.platform.proto;

public final class StringBuilders {
    private StringBuilders() {
    }

    /** A StringBuilder holding first, value and last. */
    public static StringBuilder newBuilder(String first, int value, String last) {
        return new StringBuilder(first).append(value).append(last);
    }

    /** The parts joined into one string. */
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
