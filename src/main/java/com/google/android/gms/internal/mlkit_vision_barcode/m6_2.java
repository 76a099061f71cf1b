package com.google.android.gms.internal.mlkit_vision_barcode;

import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey;

/** The stored name of a live-chat preference key. */
public final class m6_2 {
    private m6_2() {
    }

    public static String e(PreferenceKey key) {
        return key.name();
    }
}
