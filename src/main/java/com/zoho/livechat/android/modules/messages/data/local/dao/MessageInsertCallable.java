/*
 * Wraps one write of a single message entity so it can run later as a Callable. The operation code
 * picks the path: 0 inserts through the dao's insertAdapter, 1 through its replaceAdapter, and any
 * other value deletes through deleteAdapter. Each path runs in its own transaction and returns
 * either the new row id or the deleted row count.
 */
package com.zoho.livechat.android.modules.messages.data.local.dao;

import androidx.room.RoomDatabase;

import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity;

import java.util.concurrent.Callable;

public final class MessageInsertCallable implements Callable {
    // Selects which adapter call() uses
    public final int operation;
    public final MessagesDaoImpl dao;
    public final MessageEntity message;

    public MessageInsertCallable(MessagesDaoImpl dao, MessageEntity message, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.message = message;
    }

    /**
     * Any code other than 0 reaches the replace adapter here, so call() must keep delete codes
     * away from this method. The result is the row id from insertAndReturnId.
     */
    public final Long insertMessage() {
        switch (this.operation) {
            case 0:
                MessagesDaoImpl messagesDaoImpl = this.dao;
                RoomDatabase database = messagesDaoImpl.database;
                // setTransactionSuccessful runs only after the insert returns, so if the adapter
                // throws, endTransaction rolls the insert back.
                database.beginTransaction();
                try {
                    Long insertAndReturnId = messagesDaoImpl.insertAdapter.insertAndReturnId(this.message);
                    database.setTransactionSuccessful();
                    return insertAndReturnId;
                } finally {
                    database.endTransaction();
                }
            default:
                MessagesDaoImpl messagesDaoImpl2 = this.dao;
                RoomDatabase database2 = messagesDaoImpl2.database;
                database2.beginTransaction();
                try {
                    Long insertAndReturnId2 = messagesDaoImpl2.replaceAdapter.insertAndReturnId(this.message);
                    database2.setTransactionSuccessful();
                    return insertAndReturnId2;
                } finally {
                    database2.endTransaction();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.operation) {
            case 0:
            case 1:
                return insertMessage();
            // Every code other than 0 and 1, such as 2 or -1, is treated as a delete. handle
            // returns how many rows the entity matched and removed.
            default:
                MessagesDaoImpl messagesDaoImpl = this.dao;
                RoomDatabase database = messagesDaoImpl.database;
                database.beginTransaction();
                try {
                    int handle = messagesDaoImpl.deleteAdapter.handle(this.message);
                    database.setTransactionSuccessful();
                    return Integer.valueOf(handle);
                } finally {
                    database.endTransaction();
                }
        }
    }
}
