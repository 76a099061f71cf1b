/*
 * Runs one parameterized update on the dao's shared updateTypingStatement and returns the changed
 * row count as an Integer. The flag, message id, type and time are captured at construction and
 * bound to slots one to four in that order, and the statement then runs inside its own
 * transaction.
 */
package com.zoho.livechat.android.modules.messages.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class MessageFlagUpdateCallable implements Callable {
    public final MessagesDaoImpl dao;
    public final String messageId;
    public final boolean isTyping;
    public final int type;
    public final long time;

    public MessageFlagUpdateCallable(MessagesDaoImpl dao, boolean isTyping, String messageId, int type, long time) {
        this.dao = dao;
        this.isTyping = isTyping;
        this.messageId = messageId;
        this.type = type;
        this.time = time;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        MessagesDaoImpl messagesDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = messagesDaoImpl.updateTypingStatement;
        RoomDatabase roomDatabase = messagesDaoImpl.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // SQLite has no boolean type, so the flag is stored as 1 or 0. messageId goes through
        // bindString, which rejects null, so it must be non-null.
        statement.bindLong(1, this.isTyping ? 1L : 0L);
        statement.bindString(2, this.messageId);
        statement.bindLong(3, this.type);
        statement.bindLong(4, this.time);
        // The outer finally returns the statement to the SharedSQLiteStatement for reuse even if
        // beginTransaction throws. The inner finally ends the transaction, which commits only if
        // setTransactionSuccessful was reached, so a throwing update rolls back.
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
