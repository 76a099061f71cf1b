/*
 * Builds a lookup table once, at class load, that turns a resource action's ordinal into a fixed
 * label from 1 to 5. Each entry is set in its own try block, so an action constant that is absent
 * at runtime leaves its slot at 0 and the table is still built.
 */
package com.zoho.livechat.android.modules.knowledgebase.ui;

/**
 * Maps the ordinals of the resource actions to the case labels used when switching on them.
 */
public abstract class ResourceActionSwitchMap {
    /**
     * Indexed by ordinal; a slot that was never assigned holds 0, which matches no label.
     */
    public static final int[] $SwitchMap$com$zoho$livechat$android$modules$knowledgebase$ui$KnowledgeBaseUtil$ResourceAction;

    static {
        // Sized by the number of actions present at runtime, so every ordinal is a valid index.
        int[] map = new int[KnowledgeBaseUtil$ResourceAction.values().length];
        // Catching NoSuchFieldError per entry keeps one missing constant from stopping the other
        // four entries being set.
        try {
            map[KnowledgeBaseUtil$ResourceAction.Opened.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[KnowledgeBaseUtil$ResourceAction.Closed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[KnowledgeBaseUtil$ResourceAction.Liked.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[KnowledgeBaseUtil$ResourceAction.Disliked.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[KnowledgeBaseUtil$ResourceAction.ErrorOccurred.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Assigned only after all five entries are tried, so readers never see a partly built
        // table.
        $SwitchMap$com$zoho$livechat$android$modules$knowledgebase$ui$KnowledgeBaseUtil$ResourceAction = map;
    }
}
