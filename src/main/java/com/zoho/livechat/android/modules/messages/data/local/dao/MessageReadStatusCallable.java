package com.zoho.livechat.android.modules.messages.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Runs one read-status update and returns the number of rows changed. chatId and conversationId
 * may each be null.
 */
public final class MessageReadStatusCallable implements Callable {
    public final String chatId;
    public final String conversationId;
    public final MessagesDaoImpl dao;
    public final String deletedTime;
    public final boolean isDeleted;
    public final int status;
    public final long serverTime;

    public MessageReadStatusCallable(MessagesDaoImpl dao, boolean isDeleted, String chatId, String conversationId, int status, String deletedTime, long serverTime) {
        this.dao = dao;
        this.isDeleted = isDeleted;
        this.chatId = chatId;
        this.conversationId = conversationId;
        this.status = status;
        this.deletedTime = deletedTime;
        this.serverTime = serverTime;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        MessagesDaoImpl messagesDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = messagesDaoImpl.updateReadStatusStatement;
        RoomDatabase roomDatabase = messagesDaoImpl.database;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // The boolean is stored as 1 or 0.
        statement.bindLong(1, this.isDeleted ? 1L : 0L);
        // Each id is bound twice, guard placeholder first and comparison second. A null id is
        // passed as NULL to both.
        String chatId = this.chatId;
        if (chatId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, chatId);
        }
        if (chatId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, chatId);
        }
        String conversationId = this.conversationId;
        if (conversationId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, conversationId);
        }
        if (conversationId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, conversationId);
        }
        statement.bindLong(6, this.status);
        statement.bindString(7, this.deletedTime);
        statement.bindLong(8, this.serverTime);
        // The outer finally returns the statement to updateReadStatusStatement even when the
        // transaction cannot start.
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
