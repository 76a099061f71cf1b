/*
 * Runs one of four updates on messages, each binding a chat id and two message identifiers, chosen
 * by the operation code. Codes 0 to 2 go to runUpdate and return the changed row count as an
 * Integer. Any other code runs updateMessageStatusStatement in call() itself and returns Unit.
 * Every path acquires a shared statement from the dao, binds it, executes it in a transaction and
 * releases it in a finally block.
 */
package com.zoho.livechat.android.modules.messages.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MessageStringUpdateCallable implements Callable {
    // Selects which statement call() runs
    public final int operation;
    public final String chatId;
    public final MessagesDaoImpl dao;
    public final String messageId;
    public final String messageUid;

    public MessageStringUpdateCallable(MessagesDaoImpl dao, String chatId, String messageUid, String messageId, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.chatId = chatId;
        this.messageUid = messageUid;
        this.messageId = messageId;
    }

    /**
     * Code 0 uses updateConversationAndChatIdStatement, 1 uses updateDisplayNameStatement, and any
     * other code uses updateStringStatement. call() sends only 2 to that last branch.
     */
    public final Integer runUpdate() {
        switch (this.operation) {
            case 0:
                MessagesDaoImpl messagesDaoImpl = this.dao;
                SharedSQLiteStatement sharedStatement = messagesDaoImpl.updateConversationAndChatIdStatement;
                RoomDatabase roomDatabase = messagesDaoImpl.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindString(1, this.chatId);
                // messageUid fills slots two and three with the same value and must be non-null.
                // messageId may be null here; it is then bound as SQL NULL in slot four.
                String messageUid = this.messageUid;
                statement.bindString(2, messageUid);
                statement.bindString(3, messageUid);
                String messageId = this.messageId;
                if (messageId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, messageId);
                }
                // The outer finally returns the statement for reuse even if beginTransaction
                // throws. endTransaction rolls back unless setTransactionSuccessful was reached.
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
                SharedSQLiteStatement sharedStatement2 = messagesDaoImpl2.updateDisplayNameStatement;
                RoomDatabase roomDatabase2 = messagesDaoImpl2.database;
                SupportSQLiteStatement statement2 = sharedStatement2.acquire();
                // On this path chatId is the nullable value and is bound as NULL in slot one,
                // while messageUid and messageId must be non-null. Which field may be null differs
                // per code: a null messageId works for code 0 but throws here.
                String chatId = this.chatId;
                if (chatId == null) {
                    statement2.bindNull(1);
                } else {
                    statement2.bindString(1, chatId);
                }
                statement2.bindString(2, this.messageUid);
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
            // Only code 2 arrives here from call(). All three strings are bound with bindString
            // and must be non-null.
            default:
                MessagesDaoImpl messagesDaoImpl3 = this.dao;
                SharedSQLiteStatement sharedStatement3 = messagesDaoImpl3.updateStringStatement;
                RoomDatabase roomDatabase3 = messagesDaoImpl3.database;
                SupportSQLiteStatement statement3 = sharedStatement3.acquire();
                statement3.bindString(1, this.chatId);
                statement3.bindString(2, this.messageUid);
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
        // Codes 0, 1 and 2 return an Integer. Every other code, such as 3, returns Unit after
        // running updateMessageStatusStatement, so those callers get no row count.
        switch (this.operation) {
            case 0:
            case 1:
            case 2:
                return runUpdate();
            default:
                MessagesDaoImpl messagesDaoImpl = this.dao;
                SharedSQLiteStatement sharedStatement = messagesDaoImpl.updateMessageStatusStatement;
                RoomDatabase roomDatabase = messagesDaoImpl.database;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                statement.bindString(1, this.chatId);
                statement.bindString(2, this.messageUid);
                statement.bindString(3, this.messageId);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // The row count from executeUpdateDelete is discarded on this path.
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
}
