package com.google.android.gms.internal.mlkit_vision_barcode;

import com.rennero.library.SelfCheckoutDefault;

import kioskmode.BaseModeKeyProvider;

/** Default mode key of a {@link BaseModeKeyProvider}: the mode of the default kiosk config. */
public final class r5_2 {
    private r5_2() {
    }

    public static String c(BaseModeKeyProvider provider) {
        return SelfCheckoutDefault.INSTANCE.mode;
    }
}
