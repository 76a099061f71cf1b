package com.google.android.gms.internal.mlkit_vision_barcode;

import com.dalnovik.library.uicomponents.MessageDisplay;

import java.math.BigDecimal;

/** Stock messages. */
public final class q7_2 {
    private q7_2() {
    }

    /** Tells how much of the item can still be sold. */
    public static void q(MessageDisplay display, double available) {
        display.showError("Only " + BigDecimal.valueOf(Math.max(available, 0)).stripTrailingZeros().toPlainString() + " available");
    }
}
