/*
 * Static bridges that cast the given object to MessagesDao and run one of that DAO's suspend
 * steps; a, b and d run the interface's DefaultImpls bodies, passing the DAO in. Each hands back
 * the suspend call's raw Object result, which is either the value or the coroutine suspension
 * marker, for the caller's Continuation.
 */
package com.zoho.livechat.android.modules.messages.data.local.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The messages DAO's default steps, called on the DAO: a = deleteInTransaction,
 * b = updateMessagesWithTransaction, c = insertMessages, d = deleteTriggerChatInviteMessagesIfAvailable.
 */
public final class a_2 {
    private a_2() {
    }

    public static Object a(D_2 dao, String chatId, List messageIds, Continuation continuation) {
        return MessagesDao.DefaultImpls.deleteInTransaction((MessagesDao) dao, chatId, messageIds, continuation);
    }

    public static Object b(D_2 dao, kotlin.Pair message, kotlin.Pair replacement, Continuation continuation) {
        return MessagesDao.DefaultImpls.updateMessagesWithTransaction((MessagesDao) dao, message, replacement, continuation);
    }

    public static Object d(D_2 dao, String chatId, String messageId, Continuation continuation) {
        return MessagesDao.DefaultImpls.deleteTriggerChatInviteMessagesIfAvailable((MessagesDao) dao, chatId, messageId, continuation);
    }

    public static Object c(D_2 dao, List messages, Continuation continuation) {
        // Unlike the other three, this calls the interface method itself, so whichever
        // implementation the object has does the insert.
        return ((MessagesDao) dao).insertMessages(messages, continuation);
    }
}
