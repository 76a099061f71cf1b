package com.google.android.gms.internal.mlkit_vision_barcode;

/** The app's per-store setting tags. */
public final class s5_2 {
    private s5_2() {
    }

    /** The tag of the switch that allows bill-wise price levels in store [storeId]. */
    public static String c(String storeId) {
        return "PRCELVL_" + storeId;
    }
}
