package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.Calendar;

/** Date helpers. */
public final class q6_2 {
    private q6_2() {
    }

    /** Whether both dates fall on the same calendar day. */
    public static boolean b(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
