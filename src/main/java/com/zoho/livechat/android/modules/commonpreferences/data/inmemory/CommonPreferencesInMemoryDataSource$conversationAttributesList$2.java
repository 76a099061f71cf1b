package com.zoho.livechat.android.modules.commonpreferences.data.inmemory;

import kotlin.jvm.functions.Function0;

/** Makes the store's conversationAttributesList on first use: Attributes the host app set per conversation. */
public final class CommonPreferencesInMemoryDataSource$conversationAttributesList$2 implements Function0<java.util.Map<String, Object>> {
    public static final CommonPreferencesInMemoryDataSource$conversationAttributesList$2 INSTANCE = new CommonPreferencesInMemoryDataSource$conversationAttributesList$2();

    @Override
    public java.util.Map<String, Object> invoke() {
        return new java.util.concurrent.ConcurrentHashMap<>();
    }
}
