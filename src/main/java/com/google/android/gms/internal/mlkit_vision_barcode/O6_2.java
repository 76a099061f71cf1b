/*
 * Wraps a department filter's ids into a live-chat conversation attributes object, through one
 * static call on a class that cannot be instantiated.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.zoho.livechat.android.modules.conversations.data.local.entities.SalesIQConversationAttributes;

import filters.DepartmentFilter;

/** A department filter as conversation attributes. */
public final class O6_2 {
    private O6_2() {
    }

    public static SalesIQConversationAttributes u(DepartmentFilter filter) {
        // A null filter throws NullPointerException here.
        return new SalesIQConversationAttributes(filter.departmentIds);
    }
}
