package com.rennero.sellquick.priceManagement.helper;

import java.util.Map;

/** Reads values kept per SKU row or price level. */
public final class PriceResolutionHelper {
    /** The value kept for [id] (0 when none is kept). */
    public static double valueForLevel(Map<Long, Double> values, long id) {
        Double value = values == null ? null : values.get(id);
        return value == null ? 0.0 : value;
    }
}
