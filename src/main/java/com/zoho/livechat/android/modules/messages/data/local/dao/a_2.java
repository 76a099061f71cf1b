package com.zoho.livechat.android.modules.messages.data.local.dao;

import java.util.List;

import kotlin.coroutines.Continuation;

/** The messages DAO's default steps, called on the DAO: c = insertMessages. */
public final class a_2 {
    private a_2() {
    }

    public static Object c(D_2 dao, List messages, Continuation continuation) {
        return ((MessagesDao) dao).insertMessages(messages, continuation);
    }
}
