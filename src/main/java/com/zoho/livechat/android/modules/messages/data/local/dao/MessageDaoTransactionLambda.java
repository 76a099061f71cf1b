/*
 * Wraps a call as a one-argument function. The dao, chat id, message id list, conversation id list
 * and block are captured at construction. Each invoke forwards them, with the continuation it
 * receives, to the interface's default refreshLoadMoreAndInsertMessages.
 */
package com.zoho.livechat.android.modules.messages.data.local.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class MessageDaoTransactionLambda implements kotlin.jvm.functions.Function1 {
    public final MessagesDaoImpl dao;
    public final String chatId;
    public final List messageIds;
    public final List conversationIds;
    public final kotlin.jvm.functions.Function2 block;

    public MessageDaoTransactionLambda(MessagesDaoImpl dao, String chatId, List messageIds, List conversationIds, kotlin.jvm.functions.Function2 block) {
        this.dao = dao;
        this.chatId = chatId;
        this.messageIds = messageIds;
        this.conversationIds = conversationIds;
        this.block = block;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return MessagesDao.DefaultImpls.refreshLoadMoreAndInsertMessages(this.dao, this.chatId, this.messageIds, this.conversationIds, this.block, continuation);
    }
}
