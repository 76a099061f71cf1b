package com.google.android.gms.internal.mlkit_vision_barcode;

import com.zoho.livechat.android.modules.commonpreferences.domain.entities.PreferenceKey;

/** The stored name of a live-chat preference key: its name in snake case (IsEncrypted… → is_encrypted_…). */
public final class m6_2 {
    private m6_2() {
    }

    public static String e(PreferenceKey key) {
        return key.name().replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase(java.util.Locale.ROOT);
    }
}
