/*
 * Empty base type shared by the end-chat timer and search result values.
 */
package com.zoho.livechat.android.modules.conversations.ui;

public abstract class RemoteAssistanceSpan {
}
