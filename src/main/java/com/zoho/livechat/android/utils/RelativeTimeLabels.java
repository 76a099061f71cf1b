/*
 * English relative-time strings: full phrases such as "Yesterday", and unit suffixes appended
 * after a count.
 */
package com.zoho.livechat.android.utils;

public abstract class RelativeTimeLabels {

    public static final String[] timeLabels = new String[]{"s",
            "1m ago", "m",
            "1h ago", "h",
            "Yesterday", "d",
            "Last week", " weeks",
            "Last month", " months",
            "Last year", " secs"};

}
