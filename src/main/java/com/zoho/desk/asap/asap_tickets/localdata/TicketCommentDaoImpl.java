/*
 * Persists ticket comments in the local DeskTicketComment table and maps its rows back to
 * TicketCommentEntity objects. Every write runs inside a Room transaction that commits only after
 * setTransactionSuccessful, so an exception leaves the table as it was. The writes are a single
 * insert, a list insert, an update, three deletes that each use their own prepared statement, and
 * a sync that delegates to the superclass. The two reads bind a comment id or a ticket id, resolve
 * column positions by name once, copy each column into an entity with SQL NULL kept as Java null,
 * and close the cursor and release the query in finally.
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
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;

import java.util.ArrayList;
import java.util.List;

import k2.i_2;

public final class TicketCommentDaoImpl extends TicketCommentDAO {
  /**
   * Typed as the base RoomDatabase, so only its transaction and query calls are used here; every
   * adapter and statement below is built on this same instance.
   */
  public final RoomDatabase __db;

  public final f_2 __insertionAdapterOfTicketCommentEntity;

  /**
   * Used only by updateTicketComment, which ignores the int result of the call.
   */
  public final EntityUpdateAdapter __updateAdapterOfTicketCommentEntity;

  /**
   * Three separate delete statements, one per delete method: this one for deleteTicketComments(),
   * the _1 field for the ticketId overload, and the last for deleteTicketComment. Each statement
   * is acquired and released only by its own method, so swapping two of these fields would pair a
   * method with another method's statement.
   */
  public final DeleteQueryStatement __preparedStmtOfDeleteTicketComments;

  public final DeleteQueryStatement __preparedStmtOfDeleteTicketComments_1;

  public final DeleteQueryStatement __preparedStmtOfDeleteTicketComment;

  public TicketCommentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The number picks which statement the shared adapter class prepares.
    this.__insertionAdapterOfTicketCommentEntity = new f_2(__db, 27);
    this.__updateAdapterOfTicketCommentEntity = new EntityUpdateAdapter(__db, 23);
    this.__preparedStmtOfDeleteTicketComments = new DeleteQueryStatement(__db, 7);
    this.__preparedStmtOfDeleteTicketComments_1 = new DeleteQueryStatement(__db, 6);
    this.__preparedStmtOfDeleteTicketComment = new DeleteQueryStatement(__db, 8);
  }

  /**
   * Wraps the superclass's per-ticket sync in one transaction, so every write it makes for this
   * ticketId commits together, or none does if it throws.
   */
  @Override
  public void ticketCommentsSync(final String ticketId, final ArrayList<TicketCommentEntity> ticketCommentEntities) {
    __db.beginTransaction();
    try {
      super.ticketCommentsSync(ticketId, ticketCommentEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single and list inserts share one adapter, so both store rows the same way.
   */
  @Override
  public void insertTicketComment(final TicketCommentEntity ticketCommentEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketCommentEntity.insert(ticketCommentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All rows are written in one transaction, so if any row fails the rows written before it are
   * rolled back as well.
   */
  @Override
  public void insertTicketComments(final List<TicketCommentEntity> ticketCommentEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketCommentEntity.insert(ticketCommentEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The int returned by the update adapter is dropped here; updateTicketThread returns the same
   * kind of result to its caller.
   */
  @Override
  public void updateTicketComment(final TicketCommentEntity ticketCommentEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTicketCommentEntity.handle(ticketCommentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Parameterless delete: nothing is bound before execution, unlike the two id-based deletes
   * below.
   */
  @Override
  public void deleteTicketComments() {
    __db.assertNotSuspendingTransaction();
    final i_2 _stmt = new i_2(__preparedStmtOfDeleteTicketComments.acquire());
    __db.beginTransaction();
    try {
      _stmt.m();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTicketComments.release(_stmt.statement);
    }
  }

  /**
   * The argument is bound after acquire and before the transaction opens; a null ticketId takes
   * its own branch instead of binding a string.
   */
  @Override
  public void deleteTicketComments(final String ticketId) {
    __db.assertNotSuspendingTransaction();
    final i_2 _stmt = new i_2(__preparedStmtOfDeleteTicketComments_1.acquire());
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
      __preparedStmtOfDeleteTicketComments_1.release(_stmt.statement);
    }
  }

  /**
   * Uses the same acquire, bind, execute and release order as the ticketId delete, but on its own
   * statement and keyed by commentID.
   */
  @Override
  public void deleteTicketComment(final String commentID) {
    __db.assertNotSuspendingTransaction();
    final i_2 _stmt = new i_2(__preparedStmtOfDeleteTicketComment.acquire());
    int _argIndex = 1;
    if (commentID == null) {
      _stmt.I0(_argIndex);
    } else {
      _stmt.d0(_argIndex, commentID);
    }
    __db.beginTransaction();
    try {
      _stmt.m();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTicketComment.release(_stmt.statement);
    }
  }

  /**
   * Returns the first row whose commentId equals the argument, or null when none matches. A null
   * commentID binds SQL NULL, which equals nothing, so it also yields null.
   */
  @Override
  public TicketCommentEntity getTicketComment(final String commentID) {
    final String _sql = "SELECT * FROM DeskTicketComment WHERE commentId = ?";
    final RoomSQLiteQuery _statement = n0_2.d(1, _sql);
    int _argIndex = 1;
    if (commentID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commentID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = p7_2.g(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping below
      // does not depend on the table's column order.
      final int _cursorIndexOfRowId = v7_2.k(_cursor, "_id");
      final int _cursorIndexOfCommenterId = v7_2.k(_cursor, "commenterId");
      final int _cursorIndexOfContent = v7_2.k(_cursor, "content");
      // The commentId column feeds setId and the attachment column feeds setAttachmentsString, so
      // the column names and setter names differ here.
      final int _cursorIndexOfId = v7_2.k(_cursor, "commentId");
      final int _cursorIndexOfCommentedTime = v7_2.k(_cursor, "commentedTime");
      final int _cursorIndexOfDirection = v7_2.k(_cursor, "direction");
      final int _cursorIndexOfModifiedTime = v7_2.k(_cursor, "modifiedTime");
      final int _cursorIndexOfType = v7_2.k(_cursor, "type");
      final int _cursorIndexOfTicketId = v7_2.k(_cursor, "ticketId");
      final int _cursorIndexOfCommenterName = v7_2.k(_cursor, "commenterName");
      final int _cursorIndexOfCommenterPhotoURL = v7_2.k(_cursor, "commenterPhotoURL");
      final int _cursorIndexOfAttachmentsString = v7_2.k(_cursor, "attachment");
      final TicketCommentEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new TicketCommentEntity();
        final int _tmpRowId;
        // _id is read as a primitive int with no NULL check, while every string column below
        // checks isNull first so that SQL NULL stays Java null.
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _result.setRowId(_tmpRowId);
        final String _tmpCommenterId;
        if (_cursor.isNull(_cursorIndexOfCommenterId)) {
          _tmpCommenterId = null;
        } else {
          _tmpCommenterId = _cursor.getString(_cursorIndexOfCommenterId);
        }
        _result.setCommenterId(_tmpCommenterId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpCommentedTime;
        if (_cursor.isNull(_cursorIndexOfCommentedTime)) {
          _tmpCommentedTime = null;
        } else {
          _tmpCommentedTime = _cursor.getString(_cursorIndexOfCommentedTime);
        }
        _result.setCommentedTime(_tmpCommentedTime);
        final String _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
        }
        _result.setDirection(_tmpDirection);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _result.setModifiedTime(_tmpModifiedTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpTicketId;
        if (_cursor.isNull(_cursorIndexOfTicketId)) {
          _tmpTicketId = null;
        } else {
          _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
        }
        _result.setTicketId(_tmpTicketId);
        final String _tmpCommenterName;
        if (_cursor.isNull(_cursorIndexOfCommenterName)) {
          _tmpCommenterName = null;
        } else {
          _tmpCommenterName = _cursor.getString(_cursorIndexOfCommenterName);
        }
        _result.setCommenterName(_tmpCommenterName);
        final String _tmpCommenterPhotoURL;
        if (_cursor.isNull(_cursorIndexOfCommenterPhotoURL)) {
          _tmpCommenterPhotoURL = null;
        } else {
          _tmpCommenterPhotoURL = _cursor.getString(_cursorIndexOfCommenterPhotoURL);
        }
        _result.setCommenterPhotoURL(_tmpCommenterPhotoURL);
        final String _tmpAttachmentsString;
        if (_cursor.isNull(_cursorIndexOfAttachmentsString)) {
          _tmpAttachmentsString = null;
        } else {
          _tmpAttachmentsString = _cursor.getString(_cursorIndexOfAttachmentsString);
        }
        _result.setAttachmentsString(_tmpAttachmentsString);
      } else {
        _result = null;
      }
      // With no row, _result was set to null, and that null is what the caller gets.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Never returns null: when no row matches, the loop body never runs and an empty list comes
   * back. The SQL has no ORDER BY, so the list order is whatever order SQLite returns the rows in.
   */
  @Override
  public List<TicketCommentEntity> getTicketComments(final String ticketId) {
    final String _sql = "SELECT * FROM DeskTicketComment WHERE ticketId = ?";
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
      final int _cursorIndexOfCommenterId = v7_2.k(_cursor, "commenterId");
      final int _cursorIndexOfContent = v7_2.k(_cursor, "content");
      final int _cursorIndexOfId = v7_2.k(_cursor, "commentId");
      final int _cursorIndexOfCommentedTime = v7_2.k(_cursor, "commentedTime");
      final int _cursorIndexOfDirection = v7_2.k(_cursor, "direction");
      final int _cursorIndexOfModifiedTime = v7_2.k(_cursor, "modifiedTime");
      final int _cursorIndexOfType = v7_2.k(_cursor, "type");
      final int _cursorIndexOfTicketId = v7_2.k(_cursor, "ticketId");
      final int _cursorIndexOfCommenterName = v7_2.k(_cursor, "commenterName");
      final int _cursorIndexOfCommenterPhotoURL = v7_2.k(_cursor, "commenterPhotoURL");
      final int _cursorIndexOfAttachmentsString = v7_2.k(_cursor, "attachment");
      // The list capacity is set from getCount, so with 3 matching comments the list starts with
      // capacity 3 and never has to grow.
      final List<TicketCommentEntity> _result = new ArrayList<TicketCommentEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop stops after the last row.
      while(_cursor.moveToNext()) {
        final TicketCommentEntity _item;
        _item = new TicketCommentEntity();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpCommenterId;
        if (_cursor.isNull(_cursorIndexOfCommenterId)) {
          _tmpCommenterId = null;
        } else {
          _tmpCommenterId = _cursor.getString(_cursorIndexOfCommenterId);
        }
        _item.setCommenterId(_tmpCommenterId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCommentedTime;
        if (_cursor.isNull(_cursorIndexOfCommentedTime)) {
          _tmpCommentedTime = null;
        } else {
          _tmpCommentedTime = _cursor.getString(_cursorIndexOfCommentedTime);
        }
        _item.setCommentedTime(_tmpCommentedTime);
        final String _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
        }
        _item.setDirection(_tmpDirection);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpTicketId;
        if (_cursor.isNull(_cursorIndexOfTicketId)) {
          _tmpTicketId = null;
        } else {
          _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
        }
        _item.setTicketId(_tmpTicketId);
        final String _tmpCommenterName;
        if (_cursor.isNull(_cursorIndexOfCommenterName)) {
          _tmpCommenterName = null;
        } else {
          _tmpCommenterName = _cursor.getString(_cursorIndexOfCommenterName);
        }
        _item.setCommenterName(_tmpCommenterName);
        final String _tmpCommenterPhotoURL;
        if (_cursor.isNull(_cursorIndexOfCommenterPhotoURL)) {
          _tmpCommenterPhotoURL = null;
        } else {
          _tmpCommenterPhotoURL = _cursor.getString(_cursorIndexOfCommenterPhotoURL);
        }
        _item.setCommenterPhotoURL(_tmpCommenterPhotoURL);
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
      // Closing and releasing in finally also covers an exception thrown partway through the
      // mapping.
      _cursor.close();
      _statement.release();
    }
  }
}
