package com.google.android.gms.internal.mlkit_vision_barcode;

import com.rennero.sellquick.domain.DeviceInfo;

/** Feature predicates. */
public final class q5_2 {
    private q5_2() {
    }

    /** The device runs self-checkout (its screens go immersive). */
    public static boolean q(DeviceInfo deviceInfo) {
        return deviceInfo.isSelfCheckout();
    }

    /** Batches are picked by MRP (the switch MRP_BATCH). */
    public static boolean s() {
        com.rennero.sellquick.domain.DomainContext context = com.rennero.sellquick.commonclient.CartHolder.getDomainContext();
        return context != null && context.getConfig().getSwitch("MRP_BATCH").switchValue();
    }
}
