/*
 * Uses plain + concatenation in argument order, so a null argument appears as the text null
 * instead of throwing.
 */
package com.zoho.desk.platform.proto;

/** Joins a few strings in order. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
