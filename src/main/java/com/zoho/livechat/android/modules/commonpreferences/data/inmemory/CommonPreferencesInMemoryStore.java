/*
 * Process-wide in-memory holder for chat preference state: a static instance, untyped maps,
 * nullable fields such as title, channel and status flags, and four lazily built collections. Each
 * Lazy field runs its singleton initializer on first read and then returns that same object
 * afterwards.
 */
package com.zoho.livechat.android.modules.commonpreferences.data.inmemory;

import com.zoho.livechat.android.modules.common.domain.entities.Form;
import com.zoho.livechat.android.modules.conversations.data.local.entities.SalesIQConversationAttributes;
import com.zoho.livechat.android.modules.core.domain.entities.Channel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CommonPreferencesInMemoryStore {
    /**
     * Created eagerly when the class loads; it is public and non-final, so it can be reassigned.
     */
    public static CommonPreferencesInMemoryStore instance = new CommonPreferencesInMemoryStore();
    public static final Object lock = new Object();
    public String title;
    public boolean isLoaded;
    public HashMap values = new HashMap();
    public LinkedHashMap ordered = new LinkedHashMap();
    public LinkedHashMap keyed = new LinkedHashMap();
    public LinkedHashMap indexed = new LinkedHashMap();
    public Channel channel;
    public Long timestamp;

    /**
     * Boxed, so it can hold null as well as true or false, like the other Boolean fields here.
     */
    public Boolean isTyping;

    public Boolean isChatEnded;

    public Boolean isAvailable;
    public HashMap extraValues;
    public Form.Message formMessage;
    public SalesIQConversationAttributes conversationAttributes;

    public final Lazy visitorInfo$delegate = LazyKt.lazy(CommonPreferencesInMemoryDataSource$visitorInfo$2.INSTANCE);
    public final Lazy joinedConversationIds$delegate = LazyKt.lazy(CommonPreferencesInMemoryDataSource$joinedConversationIds$2.INSTANCE);
    public final Lazy conversationAttributesList$delegate = LazyKt.lazy(CommonPreferencesInMemoryDataSource$conversationAttributesList$2.INSTANCE);
    public final Lazy triggersCache$delegate = LazyKt.lazy(CommonPreferencesInMemoryDataSource$triggersCache$2.INSTANCE);

    /**
     * Static, so it is shared across instances, unlike the per-instance maps above.
     */
    public static final HashMap cache = new HashMap();

    public final String getTitle() {
        return this.title;
    }

    public final Map getConversationAttributesList() {
        return (Map)this.conversationAttributesList$delegate.getValue();
    }
}
