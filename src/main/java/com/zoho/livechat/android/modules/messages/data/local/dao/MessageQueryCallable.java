/*
 * Runs a prepared message query inside a database transaction and shapes the result by queryKind:
 * a list of MessageEntity rows, the first row or null, or an Integer. Each branch marks the
 * transaction successful only after the cursor has been read. It also closes the cursor before
 * ending the transaction.
 */
package com.zoho.livechat.android.modules.messages.data.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;
import com.zoho.livechat.android.modules.messages.data.local.entities.MessageEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MessageQueryCallable implements Callable<Object> {
  // 0: list of messages, 1: first message or null, otherwise: integer from the first column
  public final int queryKind;

  public final k2.h_2 statement;

  public final MessagesDaoImpl dao;

  public MessageQueryCallable(MessagesDaoImpl dao, k2.a_2 statement, int queryKind) {
    this.queryKind = queryKind;
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * Reads column 0 of the first row as an int, or 0 when the query returns no rows; a row holding
   * 7 gives 7. Kinds 2, 3 and all others run the same steps.
   */
  public final Integer queryFirstInt() {
    switch (this.queryKind) {
      case 2: {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        Integer _result;
        try {
          Cursor _cursor = p7_2.g(database, this.statement, false);
          try {
            // setTransactionSuccessful runs only after the value is read. An exception while
            // reading therefore ends the transaction without marking it successful.
            int _tmp = _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
            database.setTransactionSuccessful();
            _result = Integer.valueOf(_tmp);
          } finally {
            _cursor.close();
          }
        } finally {
          // endTransaction sits in the outer finally, after the cursor's own finally. The
          // transaction therefore ends even when the query itself throws.
          database.endTransaction();
        }
        return _result;
      }
      case 3: {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        Integer _result;
        try {
          Cursor _cursor = p7_2.g(database, this.statement, false);
          try {
            int _tmp = _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
            database.setTransactionSuccessful();
            _result = Integer.valueOf(_tmp);
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
        return _result;
      }
      default: {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        Integer _result;
        try {
          Cursor _cursor = p7_2.g(database, this.statement, false);
          try {
            int _tmp = _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
            database.setTransactionSuccessful();
            _result = Integer.valueOf(_tmp);
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
        return _result;
      }
    }
  }

  @Override
  public final Object call() {
    switch (this.queryKind) {
      case 0: {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        ArrayList<MessageEntity> _result;
        try {
          Cursor _cursor = p7_2.g(database, this.statement, false);
          try {
            // The list is presized with getCount, and each row is mapped by readMessageEntity
            // using this DAO. An empty result gives an empty list rather than null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(MessagesDaoImpl.readMessageEntity(this.dao, _cursor));
            }
            database.setTransactionSuccessful();
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
        return _result;
      }
      case 1: {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        MessageEntity _result;
        try {
          Cursor _cursor = p7_2.g(database, this.statement, false);
          try {
            // Only the first row is mapped, and an empty result gives null.
            _result = _cursor.moveToFirst() ? MessagesDaoImpl.readMessageEntity(this.dao, _cursor) : null;
            database.setTransactionSuccessful();
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
        return _result;
      }
      case 2:
        return queryFirstInt();
      case 3:
        return queryFirstInt();
      default:
        return queryFirstInt();
    }
  }
}
