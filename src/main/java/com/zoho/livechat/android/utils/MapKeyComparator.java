/*
 * Sorts raw maps on one shared field; key is read on every comparison, so it must be set before
 * sorting.
 */
package com.zoho.livechat.android.utils;

import java.util.Comparator;
import java.util.Map;

/** Orders maps by the comparable value under {@link #key}; maps without such a value sort last. */
public final class MapKeyComparator implements Comparator {
    public String key;

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Map firstMap = (Map) first;
        Map secondMap = (Map) second;
        String key = this.key;
        Object firstValue = firstMap.get(key);
        Object secondValue = secondMap.get(key);
        if (firstValue != null && (firstValue instanceof Comparable)) {
            if (secondValue != null && (secondValue instanceof Comparable)) {
                // The first value's compareTo is used, so unlike types, such as an Integer against
                // a String, can throw ClassCastException.
                return ((Comparable) firstValue).compareTo(secondValue);
            }
            return -1;
        }
        // Two maps that both lack a comparable value count as equal.
        if (secondValue == null || !(secondValue instanceof Comparable)) {
            return 0;
        }
        return 1;
    }
}
