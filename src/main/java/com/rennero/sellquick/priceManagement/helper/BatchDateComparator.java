/*
 * Sorts batch rows by a date read from each value's text, parsing both sides on every compare;
 * kind picks the direction, and values that fail to parse go after readable ones.
 */
package com.rennero.sellquick.priceManagement.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/** Orders date texts by the date they read in [format]: kind 1 oldest first, else newest first; unreadable dates last. */
public final class BatchDateComparator implements Comparator<Object> {
    private final SimpleDateFormat format;
    private final int kind;

    public BatchDateComparator(SimpleDateFormat format, int kind) {
        this.format = format;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        Long left = time(a);
        Long right = time(b);
        if (left == null || right == null) {
            // Example: an unreadable value against a readable date gives 1, so the unreadable one
            // sorts after it; two unreadable values compare equal.
            return left == null ? (right == null ? 0 : 1) : -1;
        }
        return kind == 1 ? left.compareTo(right) : right.compareTo(left);
    }

    private Long time(Object value) {
        try {
            return value == null ? null : format.parse(value.toString()).getTime();
        } catch (ParseException e) {
            return null;
        }
    }
}
