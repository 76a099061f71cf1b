package com.zoho.livechat.android.models;

import com.google.gson.JsonArray;

/** The slots offered under one key (a date): the times as strings. */
public final class TimeSlotGroup {
    public final String key;
    public final JsonArray slots;

    public TimeSlotGroup(String key, JsonArray slots) {
        this.key = key;
        this.slots = slots;
    }
}
