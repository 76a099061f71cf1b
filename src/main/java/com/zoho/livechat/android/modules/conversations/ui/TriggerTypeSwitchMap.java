/*
 * Lookup table that turns a Trigger.Type ordinal into a switch case number. Only SendChatInvite
 * maps to 1, every other type stays 0, and the caught NoSuchFieldError skips that constant if it
 * is absent at runtime.
 */
package com.zoho.livechat.android.modules.conversations.ui;

import com.zoho.livechat.android.modules.triggers.domain.entities.Trigger;

public abstract class TriggerTypeSwitchMap {
    public static final int[] $SwitchMap$com$zoho$livechat$android$modules$triggers$domain$entities$Trigger$Type;

    static {
        int[] triggerTypes = new int[Trigger.Type.values().length];
        try {
            triggerTypes[Trigger.Type.SendChatInvite.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zoho$livechat$android$modules$triggers$domain$entities$Trigger$Type = triggerTypes;
    }
}
