/*
 * Runs one of three updates on a single message, chosen by the operation code, and returns the
 * changed row count as an Integer. Code 0 uses updateMessageTypeStatement, 1 uses
 * updateStatusStatement, and any other code uses updateStatusByConversationStatement. Each binds
 * the integer status to slot one and strings after it. call() sends every code to runUpdate, so
 * that switch is the only place the choice is made.
 */
package com.zoho.livechat.android.modules.messages.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class MessageIntUpdateCallable implements Callable {
    // Selects which statement call() runs
    public final int operation;
    public final String chatId;
    public final MessagesDaoImpl dao;
    public final String messageId;
    public final int status;

    public MessageIntUpdateCallable(MessagesDaoImpl dao, int status, String chatId, String messageId, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.status = status;
        this.chatId = chatId;
        this.messageId = messageId;
    }

    /**
     * Each branch acquires its shared statement, binds, and executes inside a transaction. The
     * outer finally returns the statement for reuse even if beginTransaction throws. The inner
     * finally rolls back unless setTransactionSuccessful was reached.
     */
    public final Integer runUpdate() {
        switch (this.operation) {
            case 0:
                MessagesDaoImpl messagesDaoImpl = this.dao;
                SharedSQLiteStatement sharedStatement = messagesDaoImpl.updateMessageTypeStatement;
                RoomDatabase roomDatabase = messagesDaoImpl.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindLong(1, this.status);
                String chatId = this.chatId;
                // chatId fills slots two and three with the same value. bindString rejects null,
                // so chatId must be non-null on this path.
                statement.bindString(2, chatId);
                statement.bindString(3, chatId);
                String messageId = this.messageId;
                // Only this path accepts a null messageId: it binds SQL NULL into slot four
                // instead of letting bindString throw.
                if (messageId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, messageId);
                }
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
            case 1:
                MessagesDaoImpl messagesDaoImpl2 = this.dao;
                SharedSQLiteStatement sharedStatement2 = messagesDaoImpl2.updateStatusStatement;
                RoomDatabase roomDatabase2 = messagesDaoImpl2.database;
                SupportSQLiteStatement statement2 = sharedStatement2.acquire();
                statement2.bindLong(1, this.status);
                statement2.bindString(2, this.chatId);
                // Here messageId goes through bindString, so a null id throws instead of being
                // bound as NULL as in code 0.
                statement2.bindString(3, this.messageId);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        int rows2 = statement2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                        return Integer.valueOf(rows2);
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    sharedStatement2.release(statement2);
                }
            // Any code other than 0 or 1, such as 2 or 7, lands here. chatId and messageId fill
            // slots two and three just as in code 1; only the statement differs.
            default:
                MessagesDaoImpl messagesDaoImpl3 = this.dao;
                SharedSQLiteStatement sharedStatement3 = messagesDaoImpl3.updateStatusByConversationStatement;
                RoomDatabase roomDatabase3 = messagesDaoImpl3.database;
                SupportSQLiteStatement statement3 = sharedStatement3.acquire();
                statement3.bindLong(1, this.status);
                statement3.bindString(2, this.chatId);
                statement3.bindString(3, this.messageId);
                try {
                    roomDatabase3.beginTransaction();
                    try {
                        int rows3 = statement3.executeUpdateDelete();
                        roomDatabase3.setTransactionSuccessful();
                        return Integer.valueOf(rows3);
                    } finally {
                        roomDatabase3.endTransaction();
                    }
                } finally {
                    sharedStatement3.release(statement3);
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.operation) {
            case 0:
            case 1:
            default:
                return runUpdate();
        }
    }
}
