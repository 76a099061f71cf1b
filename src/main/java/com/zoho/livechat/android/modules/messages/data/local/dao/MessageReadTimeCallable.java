package com.zoho.livechat.android.modules.messages.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the shared updateReadTimeStatement once in its own transaction. The result is Unit, so the
 * row count is not reported.
 */
public final class MessageReadTimeCallable implements Callable {
    public final MessagesDaoImpl dao;
    public final boolean isRead;
    public final long time;
    public final String chatId;
    public final String messageId;

    public MessageReadTimeCallable(MessagesDaoImpl dao, boolean isRead, long time, String chatId, String messageId) {
        this.dao = dao;
        this.isRead = isRead;
        this.time = time;
        this.chatId = chatId;
        this.messageId = messageId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        MessagesDaoImpl messagesDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = messagesDaoImpl.updateReadTimeStatement;
        RoomDatabase roomDatabase = messagesDaoImpl.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // isRead is stored as 1 or 0, followed by the time, chatId and messageId in that order.
        statement.bindLong(1, this.isRead ? 1L : 0L);
        statement.bindLong(2, this.time);
        statement.bindString(3, this.chatId);
        statement.bindString(4, this.messageId);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }
}
