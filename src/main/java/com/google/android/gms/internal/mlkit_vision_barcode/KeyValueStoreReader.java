package com.google.android.gms.internal.mlkit_vision_barcode;

import keyvalue.KeyValueStoreService;

/** Reads one string setting from the key-value store. */
public final class KeyValueStoreReader {
    private KeyValueStoreReader() {
    }

    public static String readString(KeyValueStoreService store, String key) {
        return store.getString(key);
    }
}
