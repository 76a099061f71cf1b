package com.zoho.livechat.android.modules.commonpreferences.data.inmemory;

import kotlin.jvm.functions.Function0;

/** Makes the store's joinedConversationIds on first use: Ids of the conversations an operator has joined this session. */
public final class CommonPreferencesInMemoryDataSource$joinedConversationIds$2 implements Function0<java.util.Set<String>> {
    public static final CommonPreferencesInMemoryDataSource$joinedConversationIds$2 INSTANCE = new CommonPreferencesInMemoryDataSource$joinedConversationIds$2();

    @Override
    public java.util.Set<String> invoke() {
        return java.util.Collections.synchronizedSet(new java.util.HashSet<>());
    }
}
