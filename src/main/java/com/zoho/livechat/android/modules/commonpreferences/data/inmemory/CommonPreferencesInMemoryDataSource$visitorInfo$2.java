package com.zoho.livechat.android.modules.commonpreferences.data.inmemory;

import kotlin.jvm.functions.Function0;

/** Makes the store's visitorInfo on first use: The visitor details the module holds for this session. */
public final class CommonPreferencesInMemoryDataSource$visitorInfo$2 implements Function0<java.util.HashMap<String, Object>> {
    public static final CommonPreferencesInMemoryDataSource$visitorInfo$2 INSTANCE = new CommonPreferencesInMemoryDataSource$visitorInfo$2();

    @Override
    public java.util.HashMap<String, Object> invoke() {
        return new java.util.HashMap<>();
    }
}
