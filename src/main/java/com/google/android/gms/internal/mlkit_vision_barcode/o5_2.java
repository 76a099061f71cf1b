package com.google.android.gms.internal.mlkit_vision_barcode;

import com.rennero.sellquick.commonclient.unit.domain.model.UnitUiModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** The app's unit conversions. */
public final class o5_2 {
    private o5_2() {
    }

    /** A quantity in {@code unit} as base units (unchanged without a unit). */
    public static Double c(Double quantity, UnitUiModel unit) {
        return unit == null ? quantity : Double.valueOf(quantity * unit.getConversionRate());
    }

    /** Base units as a quantity in {@code unit} (unchanged without a unit). */
    public static BigDecimal j(BigDecimal baseQuantity, UnitUiModel unit) {
        return unit == null || unit.getConversionRate() == 0 ? baseQuantity : baseQuantity.divide(BigDecimal.valueOf(unit.getConversionRate()), 6, RoundingMode.HALF_UP).stripTrailingZeros();
    }

    /** The part of {@code quantity} that a reservation of {@code reserved} covers (all of it without one). */
    public static BigDecimal k(BigDecimal quantity, Double reserved) {
        return reserved == null ? quantity : quantity.min(BigDecimal.valueOf(reserved));
    }
}
