/*
 * Holds everything needed to start a chat from a trigger (chat id, visitor name, call flag,
 * department, two result callbacks, a scope and the activity) and passes it on when a result
 * arrives. onTrigger takes the incoming ResultWrapper, builds a
 * ConversationsHelper$startChatWithTrigger$4$2$1 from it and every stored field, and hands that
 * object, with AppDispatchers.applicationScope, to the call below.
 */
package com.zoho.livechat.android.modules.conversations.ui;

import android.app.Activity;

import callbacks.ResultCallback;

import com.zoho.livechat.android.coroutines.AppDispatchers;
import com.zoho.livechat.android.modules.core.domain.entities.Channel;

import kotlinx.coroutines.D_2;

import results.ResultWrapper;

public final class StartChatWithTriggerCallback implements ResultCallback {
    public final String chatId;
    public final String visitorName;
    public final boolean isCallChat;
    public final Channel.Department department;
    public final ResultCallback onSuccess;
    public final ResultCallback onFailure;
    public final D_2 scope;
    public final Activity activity;

    /**
     * Stores the arguments unchanged and checks none of them for null, so a null reaches the
     * launched block as it is.
     */
    public StartChatWithTriggerCallback(String chatId, String visitorName, boolean isCallChat, Channel.Department department, ResultCallback onSuccess, ResultCallback onFailure, D_2 scope, Activity activity) {
        this.chatId = chatId;
        this.visitorName = visitorName;
        this.isCallChat = isCallChat;
        this.department = department;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.scope = scope;
        this.activity = activity;
    }

    @Override
    public final void onTrigger(ResultWrapper resultWrapper) {
        kotlinx.coroutines.internal.d_2 applicationScope = AppDispatchers.applicationScope;
        // Launches the chat start on the application scope
        kotlin.reflect.jvm.internal.calls.c_2.i(applicationScope, null, null,
                new ConversationsHelper$startChatWithTrigger$4$2$1(resultWrapper, this.chatId, this.visitorName, this.isCallChat, this.department, this.onSuccess, this.onFailure, this.scope, this.activity, null), 3);
    }
}
