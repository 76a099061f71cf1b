package com.google.android.gms.internal.mlkit_vision_barcode;

import android.content.Context;

import java.security.KeyStore;
import java.security.PrivateKey;

/** Key-store look-ups: d gives the private key kept in the Android key store under an alias. */
public final class E6 {
    private E6() {
    }

    public static PrivateKey d(Context context, String alias) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return (PrivateKey) keyStore.getKey(alias, null);
    }
}
