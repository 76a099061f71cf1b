/*
 * Persists ticket threads in the local DeskTicketThread table and maps its rows back to
 * TicketThreadEntity objects. Every write runs inside a Room transaction that commits only after
 * setTransactionSuccessful, so an exception rolls the whole call back. The writes are a single
 * insert, a list insert, an update that returns the adapter's count, two deletes with their own
 * prepared statements, and a sync that delegates to the superclass. The two reads bind a thread id
 * or a ticket id, resolve column positions by name once, turn isDraft into a boolean, keep
 * hasAttach as a raw int, and close the cursor and release the query in finally.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.Cursor;

import androidx.lifecycle.n0_2;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import com.rennero.sellquick.sale_room_migration.data.dao.EntityUpdateAdapter;
import com.rennero.sellquick.sale_room_migration.data.dao.f_2;
import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.v7_2;
import com.zoho.desk.asap.asap_community.localdata.DeleteQueryStatement;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;

import java.util.ArrayList;
import java.util.List;

import k2.i_2;

public final class TicketThreadDaoImpl extends TicketThreadDAO {
  /**
   * Every adapter and statement below is built on this one database instance, and each method
   * opens its transactions on it.
   */
  public final RoomDatabase __db;

  public final f_2 __insertionAdapterOfTicketThreadEntity;

  /**
   * Its int result is passed back to the caller by updateTicketThread.
   */
  public final EntityUpdateAdapter __updateAdapterOfTicketThreadEntity;

  /**
   * Two separate delete statements: this one for the parameterless deleteTicketThreads(), the _1
   * field for the ticketId overload. Each is acquired and released only by its own method.
   */
  public final DeleteQueryStatement __preparedStmtOfDeleteTicketThreads;

  public final DeleteQueryStatement __preparedStmtOfDeleteTicketThreads_1;

  public TicketThreadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The number picks which statement the shared adapter class prepares.
    this.__insertionAdapterOfTicketThreadEntity = new f_2(__db, 29);
    this.__updateAdapterOfTicketThreadEntity = new EntityUpdateAdapter(__db, 25);
    this.__preparedStmtOfDeleteTicketThreads = new DeleteQueryStatement(__db, 13);
    this.__preparedStmtOfDeleteTicketThreads_1 = new DeleteQueryStatement(__db, 12);
  }

  /**
   * Wraps the superclass's per-ticket sync in one transaction, so every write it makes for this
   * ticketId commits together, or none does if it throws.
   */
  @Override
  public void ticketThreadsSync(final String ticketId, final ArrayList<TicketThreadEntity> ticketThreadEntities) {
    __db.beginTransaction();
    try {
      super.ticketThreadsSync(ticketId, ticketThreadEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same adapter as the list insert, so one row and many rows are stored the same way.
   */
  @Override
  public void insertTicketThread(final TicketThreadEntity ticketThreadEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketThreadEntity.insert(ticketThreadEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so if one row fails, the rows written before it
   * are rolled back too.
   */
  @Override
  public void insertTicketThreads(final List<TicketThreadEntity> ticketThreadEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketThreadEntity.insert(ticketThreadEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The count is captured inside try and returned from there. finally still runs endTransaction,
   * and because setTransactionSuccessful ran first, the update is committed before the caller
   * receives the value. If the adapter throws, nothing is returned and the transaction rolls back.
   */
  @Override
  public int updateTicketThread(final TicketThreadEntity ticketThreadEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfTicketThreadEntity.handle(ticketThreadEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Parameterless delete: nothing is bound before the statement runs.
   */
  @Override
  public void deleteTicketThreads() {
    __db.assertNotSuspendingTransaction();
    final i_2 _stmt = new i_2(__preparedStmtOfDeleteTicketThreads.acquire());
    __db.beginTransaction();
    try {
      _stmt.m();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTicketThreads.release(_stmt.statement);
    }
  }

  /**
   * The argument is bound after acquire and before the transaction opens; a null ticketId takes
   * its own branch instead of binding a string.
   */
  @Override
  public void deleteTicketThreads(final String ticketId) {
    __db.assertNotSuspendingTransaction();
    final i_2 _stmt = new i_2(__preparedStmtOfDeleteTicketThreads_1.acquire());
    int _argIndex = 1;
    if (ticketId == null) {
      _stmt.I0(_argIndex);
    } else {
      _stmt.d0(_argIndex, ticketId);
    }
    __db.beginTransaction();
    try {
      _stmt.m();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, so it returns for reuse whether the
      // delete committed or rolled back.
      __preparedStmtOfDeleteTicketThreads_1.release(_stmt.statement);
    }
  }

  /**
   * Returns the first row whose threadId equals the argument, or null when none matches. A null
   * threadId binds SQL NULL, which equals nothing, so it also yields null.
   */
  @Override
  public TicketThreadEntity getTicketThread(final String threadId) {
    final String _sql = "SELECT * FROM DeskTicketThread WHERE threadId = ?";
    final RoomSQLiteQuery _statement = n0_2.d(1, _sql);
    int _argIndex = 1;
    if (threadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, threadId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = p7_2.g(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping does
      // not depend on the table's column order.
      final int _cursorIndexOfRowId = v7_2.k(_cursor, "_id");
      // Column and setter names differ in places: threadId feeds setId, hasAttach feeds
      // setHasAttachVal, responderPhotoURL feeds setResponderURL and attachment feeds
      // setAttachmentsString.
      final int _cursorIndexOfId = v7_2.k(_cursor, "threadId");
      final int _cursorIndexOfSummary = v7_2.k(_cursor, "summary");
      final int _cursorIndexOfDraft = v7_2.k(_cursor, "isDraft");
      final int _cursorIndexOfCreatedTime = v7_2.k(_cursor, "createdTime");
      final int _cursorIndexOfDirection = v7_2.k(_cursor, "direction");
      final int _cursorIndexOfResponderId = v7_2.k(_cursor, "responderId");
      final int _cursorIndexOfChannel = v7_2.k(_cursor, "channel");
      final int _cursorIndexOfContent = v7_2.k(_cursor, "content");
      final int _cursorIndexOfTicketId = v7_2.k(_cursor, "ticketId");
      final int _cursorIndexOfFromEmail = v7_2.k(_cursor, "fromEmail");
      final int _cursorIndexOfHasAttachment = v7_2.k(_cursor, "hasAttach");
      final int _cursorIndexOfResponderName = v7_2.k(_cursor, "responderName");
      final int _cursorIndexOfResponderURL = v7_2.k(_cursor, "responderPhotoURL");
      final int _cursorIndexOfType = v7_2.k(_cursor, "type");
      final int _cursorIndexOfAttachmentsString = v7_2.k(_cursor, "attachment");
      final TicketThreadEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new TicketThreadEntity();
        final int _tmpRowId;
        // _id is read as a primitive int with no NULL check, while the string columns check isNull
        // so that SQL NULL stays Java null.
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _result.setRowId(_tmpRowId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _result.setSummary(_tmpSummary);
        final boolean _tmpDraft;
        final int _tmp;
        // isDraft is stored as an integer, and any nonzero value becomes true: 1 gives true, 0
        // gives false.
        _tmp = _cursor.getInt(_cursorIndexOfDraft);
        _tmpDraft = _tmp != 0;
        _result.setDraft(_tmpDraft);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _result.setCreatedTime(_tmpCreatedTime);
        final String _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
        }
        _result.setDirection(_tmpDirection);
        final String _tmpResponderId;
        if (_cursor.isNull(_cursorIndexOfResponderId)) {
          _tmpResponderId = null;
        } else {
          _tmpResponderId = _cursor.getString(_cursorIndexOfResponderId);
        }
        _result.setResponderId(_tmpResponderId);
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        _result.setChannel(_tmpChannel);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpTicketId;
        if (_cursor.isNull(_cursorIndexOfTicketId)) {
          _tmpTicketId = null;
        } else {
          _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
        }
        _result.setTicketId(_tmpTicketId);
        final String _tmpFromEmail;
        if (_cursor.isNull(_cursorIndexOfFromEmail)) {
          _tmpFromEmail = null;
        } else {
          _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
        }
        _result.setFromEmail(_tmpFromEmail);
        final int _tmpHasAttachment;
        // hasAttach is not turned into a boolean like isDraft; its raw int is passed on unchanged
        // to setHasAttachVal.
        _tmpHasAttachment = _cursor.getInt(_cursorIndexOfHasAttachment);
        _result.setHasAttachVal(_tmpHasAttachment);
        final String _tmpResponderName;
        if (_cursor.isNull(_cursorIndexOfResponderName)) {
          _tmpResponderName = null;
        } else {
          _tmpResponderName = _cursor.getString(_cursorIndexOfResponderName);
        }
        _result.setResponderName(_tmpResponderName);
        final String _tmpResponderURL;
        if (_cursor.isNull(_cursorIndexOfResponderURL)) {
          _tmpResponderURL = null;
        } else {
          _tmpResponderURL = _cursor.getString(_cursorIndexOfResponderURL);
        }
        _result.setResponderURL(_tmpResponderURL);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpAttachmentsString;
        if (_cursor.isNull(_cursorIndexOfAttachmentsString)) {
          _tmpAttachmentsString = null;
        } else {
          _tmpAttachmentsString = _cursor.getString(_cursorIndexOfAttachmentsString);
        }
        _result.setAttachmentsString(_tmpAttachmentsString);
      } else {
        // With no row, _result was set to null, and that null is what the caller gets.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on both the return and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Never returns null: when no thread matches, the loop body never runs and an empty list comes
   * back. The SQL has no ORDER BY, so the thread order is whatever order SQLite returns the rows
   * in.
   */
  @Override
  public List<TicketThreadEntity> getTicketThreads(final String ticketId) {
    final String _sql = "SELECT * FROM DeskTicketThread WHERE ticketId = ?";
    final RoomSQLiteQuery _statement = n0_2.d(1, _sql);
    int _argIndex = 1;
    if (ticketId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ticketId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = p7_2.g(__db, _statement, false);
    try {
      final int _cursorIndexOfRowId = v7_2.k(_cursor, "_id");
      final int _cursorIndexOfId = v7_2.k(_cursor, "threadId");
      final int _cursorIndexOfSummary = v7_2.k(_cursor, "summary");
      final int _cursorIndexOfDraft = v7_2.k(_cursor, "isDraft");
      final int _cursorIndexOfCreatedTime = v7_2.k(_cursor, "createdTime");
      final int _cursorIndexOfDirection = v7_2.k(_cursor, "direction");
      final int _cursorIndexOfResponderId = v7_2.k(_cursor, "responderId");
      final int _cursorIndexOfChannel = v7_2.k(_cursor, "channel");
      final int _cursorIndexOfContent = v7_2.k(_cursor, "content");
      final int _cursorIndexOfTicketId = v7_2.k(_cursor, "ticketId");
      final int _cursorIndexOfFromEmail = v7_2.k(_cursor, "fromEmail");
      final int _cursorIndexOfHasAttachment = v7_2.k(_cursor, "hasAttach");
      final int _cursorIndexOfResponderName = v7_2.k(_cursor, "responderName");
      final int _cursorIndexOfResponderURL = v7_2.k(_cursor, "responderPhotoURL");
      final int _cursorIndexOfType = v7_2.k(_cursor, "type");
      final int _cursorIndexOfAttachmentsString = v7_2.k(_cursor, "attachment");
      // The capacity is set from the row count, so with 5 matching threads the list starts with
      // capacity 5 and never has to grow.
      final List<TicketThreadEntity> _result = new ArrayList<TicketThreadEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final TicketThreadEntity _item;
        _item = new TicketThreadEntity();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final boolean _tmpDraft;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDraft);
        // This uses the same nonzero-means-true rule as the single-thread lookup, so both reads
        // give the same draft flag for the same row.
        _tmpDraft = _tmp != 0;
        _item.setDraft(_tmpDraft);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
        }
        _item.setDirection(_tmpDirection);
        final String _tmpResponderId;
        if (_cursor.isNull(_cursorIndexOfResponderId)) {
          _tmpResponderId = null;
        } else {
          _tmpResponderId = _cursor.getString(_cursorIndexOfResponderId);
        }
        _item.setResponderId(_tmpResponderId);
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        _item.setChannel(_tmpChannel);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpTicketId;
        if (_cursor.isNull(_cursorIndexOfTicketId)) {
          _tmpTicketId = null;
        } else {
          _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
        }
        _item.setTicketId(_tmpTicketId);
        final String _tmpFromEmail;
        if (_cursor.isNull(_cursorIndexOfFromEmail)) {
          _tmpFromEmail = null;
        } else {
          _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
        }
        _item.setFromEmail(_tmpFromEmail);
        final int _tmpHasAttachment;
        _tmpHasAttachment = _cursor.getInt(_cursorIndexOfHasAttachment);
        // Like the single lookup, this keeps the raw int here rather than a boolean.
        _item.setHasAttachVal(_tmpHasAttachment);
        final String _tmpResponderName;
        if (_cursor.isNull(_cursorIndexOfResponderName)) {
          _tmpResponderName = null;
        } else {
          _tmpResponderName = _cursor.getString(_cursorIndexOfResponderName);
        }
        _item.setResponderName(_tmpResponderName);
        final String _tmpResponderURL;
        if (_cursor.isNull(_cursorIndexOfResponderURL)) {
          _tmpResponderURL = null;
        } else {
          _tmpResponderURL = _cursor.getString(_cursorIndexOfResponderURL);
        }
        _item.setResponderURL(_tmpResponderURL);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpAttachmentsString;
        if (_cursor.isNull(_cursorIndexOfAttachmentsString)) {
          _tmpAttachmentsString = null;
        } else {
          _tmpAttachmentsString = _cursor.getString(_cursorIndexOfAttachmentsString);
        }
        _item.setAttachmentsString(_tmpAttachmentsString);
        // A new entity is built for each row and added in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally also covers an exception thrown partway through mapping a
      // row.
      _cursor.close();
      _statement.release();
    }
  }
}
