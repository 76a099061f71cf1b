/*
 * Runs one chat-id rewrite or delete on a single message, chosen by the operation code. On every
 * path chatId is bound to slot one and messageId to slot two. Codes 0 and 1 go to runUpdate and
 * return the changed row count. Every other code goes to runVoidUpdate, which discards the count
 * and returns Unit. Each path acquires its shared statement, executes it in its own transaction
 * and releases it afterward.
 */
package com.zoho.livechat.android.modules.messages.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MessageStatusUpdateCallable implements Callable {
    // Selects which statement call() runs
    public final int operation;
    /**
     * chatId and messageId go through bindString on all four paths, so both must be non-null or
     * binding throws.
     */
    public final String chatId;
    public final MessagesDaoImpl dao;
    public final String messageId;

    public MessageStatusUpdateCallable(MessagesDaoImpl dao, String chatId, String messageId, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.chatId = chatId;
        this.messageId = messageId;
    }

    /**
     * Code 0 uses updateChatIdStatement and any other code reaches updateRChatIdStatement. call()
     * sends only 0 and 1 here, so the default branch in practice means code 1.
     */
    public final Integer runUpdate() {
        SharedSQLiteStatement sharedStatement;
        RoomDatabase roomDatabase;
        switch (this.operation) {
            case 0:
                sharedStatement = this.dao.updateChatIdStatement;
                roomDatabase = this.dao.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindString(1, this.chatId);
                statement.bindString(2, this.messageId);
                // The outer finally releases the statement for reuse even if beginTransaction
                // throws. The inner finally rolls back unless setTransactionSuccessful ran.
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
            default:
                sharedStatement = this.dao.updateRChatIdStatement;
                roomDatabase = this.dao.database;
                SupportSQLiteStatement statement2 = sharedStatement.acquire();
                statement2.bindString(1, this.chatId);
                statement2.bindString(2, this.messageId);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        int rows2 = statement2.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return Integer.valueOf(rows2);
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement2);
                }
        }
    }

    /**
     * Code 2 uses deleteMessageStatement and every other code, such as 3 or -1, uses
     * deleteMessageByUidStatement. The row count is not returned.
     */
    public final Unit runVoidUpdate() {
        SharedSQLiteStatement sharedStatement;
        RoomDatabase roomDatabase;
        switch (this.operation) {
            case 2:
                sharedStatement = this.dao.deleteMessageStatement;
                roomDatabase = this.dao.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindString(1, this.chatId);
                statement.bindString(2, this.messageId);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // Only Unit comes back, so the caller cannot tell whether any row was
                        // removed.
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
            default:
                sharedStatement = this.dao.deleteMessageByUidStatement;
                roomDatabase = this.dao.database;
                SupportSQLiteStatement statement2 = sharedStatement.acquire();
                statement2.bindString(1, this.chatId);
                statement2.bindString(2, this.messageId);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement2);
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Unit runVoidUpdate;
        // Codes 0 and 1 return an Integer count, while every other code, such as 2 or 9, returns
        // Unit. The caller must therefore know which result type its code produces.
        switch (this.operation) {
            case 0:
            case 1:
                return runUpdate();
            case 2:
            default:
                runVoidUpdate = runVoidUpdate();
                return runVoidUpdate;
        }
    }
}
