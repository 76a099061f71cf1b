package com.rennero.library.utils.androidgftutils;

import java.util.Locale;

/** Numbers as fixed-decimal text ("." as the separator, whatever the locale). */
public final class DecimalFormatter {
    private DecimalFormatter() {
    }

    public static String format(int decimalPlaces, Double value) {
        return String.format(Locale.US, "%." + decimalPlaces + "f", value == null ? 0.0 : value);
    }
}
