package com.rennero.library.utils.androidgftutils;

import java.util.Currency;
import java.util.Locale;

/** Money texts in the device's currency. */
public final class FormatUtils {
    private FormatUtils() {
    }

    public static String getCurrencySymbol() {
        try {
            return Currency.getInstance(Locale.getDefault()).getSymbol();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** The amount with two decimals, after the currency symbol when [withSymbol]. */
    public static String formatAmount(double amount, boolean withSymbol) {
        String text = DecimalFormatter.format(2, amount);
        return withSymbol ? getCurrencySymbol() + text : text;
    }
}
