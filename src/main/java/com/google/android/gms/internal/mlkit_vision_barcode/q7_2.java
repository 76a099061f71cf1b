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

    /** Runs the block when the flag is true. */
    public static void k(Boolean flag, kotlin.jvm.functions.Function0<kotlin.Unit> block) {
        if (Boolean.TRUE.equals(flag)) {
            block.invoke();
        }
    }

    /** A kit component's title: the kits it is in, then its own name ("Kit A, Kit B > Item"). */
    public static CharSequence l(android.content.Context context, java.util.List<String> parentNames, String name) {
        return String.join(", ", parentNames) + " > " + name;
    }
}
