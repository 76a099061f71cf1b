package com.zoho.livechat.android.modules.commonpreferences.data.inmemory;

import kotlin.jvm.functions.Function0;

/** Makes the store's triggersCache on first use: Triggers received this session, by id. */
public final class CommonPreferencesInMemoryDataSource$triggersCache$2 implements Function0<java.util.HashMap<String, Object>> {
    public static final CommonPreferencesInMemoryDataSource$triggersCache$2 INSTANCE = new CommonPreferencesInMemoryDataSource$triggersCache$2();

    @Override
    public java.util.HashMap<String, Object> invoke() {
        return new java.util.HashMap<>();
    }
}
