/*
 * Abstract base for conversation push handlers, declaring only a no-argument constructor.
 */
package com.zoho.livechat.android.modules.conversations.data.push.handlers;

public abstract class ConversationPushHandler {
    public ConversationPushHandler() {
    }
}
