/*
 * Holds two lookup tables that turn Message.Status and ConversationType constants into fixed case
 * numbers 1 to 6 for switch statements, indexed by each constant's ordinal. The static block fills
 * both tables once, when the class loads.
 */
package com.zoho.livechat.android.utils;

import com.zoho.livechat.android.constants.ConversationType;
import com.zoho.livechat.android.modules.messages.domain.entities.Message;

public abstract class SwitchMapHolder {
    /**
     * Sized to the number of Status constants. A constant not assigned below keeps 0, which
     * matches no case number. Example: Sent's ordinal indexes the value 4.
     */
    public static final int[] $SwitchMap$com$zoho$livechat$android$modules$messages$domain$entities$Message$Status = new int[Message.Status.values().length];
    /**
     * Assigned in the static block, after the Status table is filled.
     */
    public static final int[] $SwitchMap$com$zoho$livechat$android$constants$ConversationType;

    static {
        // Each assignment has its own try, so a constant absent at runtime raises NoSuchFieldError
        // for that entry only. Its slot stays 0, while the rest of the table and the class
        // initialisation still complete.
        try {
            $SwitchMap$com$zoho$livechat$android$modules$messages$domain$entities$Message$Status[Message.Status.Sending.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$livechat$android$modules$messages$domain$entities$Message$Status[Message.Status.WaitingForWms.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$livechat$android$modules$messages$domain$entities$Message$Status[Message.Status.Uploading.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$livechat$android$modules$messages$domain$entities$Message$Status[Message.Status.Sent.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$livechat$android$modules$messages$domain$entities$Message$Status[Message.Status.Failure.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$livechat$android$modules$messages$domain$entities$Message$Status[Message.Status.WmsFailure.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Same scheme for ConversationType: CONNECTED, WAITING, OPEN, CLOSED, MISSED and ENDED map
        // to 1 through 6 in that order.
        $SwitchMap$com$zoho$livechat$android$constants$ConversationType = new int[ConversationType.values().length];
        try {
            $SwitchMap$com$zoho$livechat$android$constants$ConversationType[ConversationType.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$livechat$android$constants$ConversationType[ConversationType.WAITING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$livechat$android$constants$ConversationType[ConversationType.OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$livechat$android$constants$ConversationType[ConversationType.CLOSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$livechat$android$constants$ConversationType[ConversationType.MISSED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$livechat$android$constants$ConversationType[ConversationType.ENDED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
