/*
 * Builds three lookup tables, for BrandComponent, SalesIQChat.Media.Status and
 * SalesIQChat.Media.UserType, that turn an enum constant's ordinal into a small fixed case number.
 * A switch elsewhere can index a table with value.ordinal() and branch on that number, which does
 * not change if the enum's declaration order does. Each array is sized to the enum's value count,
 * so every ordinal has a slot, and constants not listed keep 0.
 */
package com.zoho.livechat.android.modules.conversations.ui;

import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.brand.domain.entities.BrandComponent;

public abstract class ConversationSwitchMaps {
    public static final int[] $SwitchMap$com$zoho$livechat$android$modules$brand$domain$entities$BrandComponent;
    public static final int[] $SwitchMap$com$zoho$livechat$android$models$SalesIQChat$Media$Status;
    public static final int[] $SwitchMap$com$zoho$livechat$android$models$SalesIQChat$Media$UserType;

    static {
        int[] brandComponents = new int[BrandComponent.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant that is absent
        // at runtime leaves only that slot at 0 and the rest of the table is still filled.
        try {
            brandComponents[BrandComponent.Chat.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            brandComponents[BrandComponent.Call.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zoho$livechat$android$modules$brand$domain$entities$BrandComponent = brandComponents;
        // Example: if ENDED were declared third, mediaStatuses[2] becomes 1, so a switch over this
        // table sees case 1 for ENDED wherever it is declared.
        int[] mediaStatuses = new int[SalesIQChat.Media.Status.values().length];
        try {
            mediaStatuses[SalesIQChat.Media.Status.ENDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mediaStatuses[SalesIQChat.Media.Status.MISSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mediaStatuses[SalesIQChat.Media.Status.CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mediaStatuses[SalesIQChat.Media.Status.CONNECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mediaStatuses[SalesIQChat.Media.Status.INVITED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mediaStatuses[SalesIQChat.Media.Status.INITIATED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mediaStatuses[SalesIQChat.Media.Status.ACCEPTED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zoho$livechat$android$models$SalesIQChat$Media$Status = mediaStatuses;
        int[] userTypes = new int[SalesIQChat.Media.UserType.values().length];
        try {
            userTypes[SalesIQChat.Media.UserType.OPERATOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            userTypes[SalesIQChat.Media.UserType.VISITOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zoho$livechat$android$models$SalesIQChat$Media$UserType = userTypes;
    }
}
