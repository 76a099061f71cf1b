package com.zoho.livechat.android.modules.messages.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs the shared updateMetaStatement once with four string arguments and returns the affected row
 * count.
 */
public final class MessageMetaUpdateCallable implements Callable {
    public final MessagesDaoImpl dao;
    public final String acknowledgementKey;
    public final String messageId;
    public final String chatId;
    public final String meta;

    public MessageMetaUpdateCallable(MessagesDaoImpl dao, String acknowledgementKey, String messageId, String chatId, String meta) {
        this.dao = dao;
        this.acknowledgementKey = acknowledgementKey;
        this.messageId = messageId;
        this.chatId = chatId;
        this.meta = meta;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        MessagesDaoImpl messagesDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = messagesDaoImpl.updateMetaStatement;
        RoomDatabase roomDatabase = messagesDaoImpl.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // All four values go straight to bindString, in the order acknowledgementKey, messageId,
        // chatId, meta.
        statement.bindString(1, this.acknowledgementKey);
        statement.bindString(2, this.messageId);
        statement.bindString(3, this.chatId);
        statement.bindString(4, this.meta);
        // Binding happens before the transaction. The statement is released even if the
        // transaction fails to start.
        try {
            roomDatabase.beginTransaction();
            try {
                int rows = statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Integer.valueOf(rows);
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
