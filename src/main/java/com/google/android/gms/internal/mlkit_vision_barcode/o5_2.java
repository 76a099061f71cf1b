package com.google.android.gms.internal.mlkit_vision_barcode;

import com.rennero.sellquick.commonclient.unit.domain.model.UnitUiModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Unit conversions of quantities. */
public final class o5_2 {
    private o5_2() {
    }

    /** A quantity in [unit] as base units (no unit: unchanged). */
    public static double c(double quantity, UnitUiModel unit) {
        return unit == null ? quantity : BigDecimal.valueOf(quantity).multiply(BigDecimal.valueOf(unit.conversionRate)).doubleValue();
    }

    /** Base units as a quantity in [unit] (no unit: unchanged). */
    public static BigDecimal j(BigDecimal baseQuantity, UnitUiModel unit) {
        return unit == null || unit.conversionRate == 0 ? baseQuantity : baseQuantity.divide(BigDecimal.valueOf(unit.conversionRate), 6, RoundingMode.HALF_UP).stripTrailingZeros();
    }

    /** The part of [quantity] that a reservation of [reserved] covers (all of it without one). */
    public static BigDecimal k(BigDecimal quantity, Double reserved) {
        return reserved == null ? quantity : quantity.min(BigDecimal.valueOf(reserved));
    }
}
