package com.google.android.gms.internal.mlkit_vision_barcode;

import com.rennero.sellquick.commonclient.unit.domain.model.UnitUiModel;

/** The app's unit conversions. */
public final class o5_2 {
    private o5_2() {
    }

    /** A quantity in {@code unit} as base units (unchanged without a unit). */
    public static Double c(Double quantity, UnitUiModel unit) {
        return unit == null ? quantity : Double.valueOf(quantity * unit.getConversionRate());
    }
}
