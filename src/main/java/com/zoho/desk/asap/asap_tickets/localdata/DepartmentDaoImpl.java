/*
 * Reads and writes department rows of the DeskDepartment table in the local tickets store. Each
 * write runs inside a Room transaction that commits only if setTransactionSuccessful has run, so
 * an exception in the body rolls everything back. The sync runs the superclass's steps inside one
 * such transaction, the insert hands the whole list to the insertion adapter, and the delete
 * borrows a prepared statement and returns it in finally. The lookup binds a deptId, copies the
 * first matching row column by column into a DepartmentEntity, and returns null when nothing
 * matches.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.Cursor;

import androidx.lifecycle.n0_2;
import androidx.room.RoomSQLiteQuery;

import com.rennero.sellquick.sale_room_migration.data.dao.f_2;
import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.v7_2;
import com.zoho.desk.asap.asap_community.localdata.DeleteQueryStatement;
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity;

import java.util.List;

import k2.i_2;

public final class DepartmentDaoImpl extends DepartmentDAO {
  /**
   * Database handle used by every method here for transactions and queries; the adapter and delete
   * statement below are built on this same instance.
   */
  public final DeskTicketsDatabase __db;

  public final f_2 __insertionAdapterOfDepartmentEntity;

  public final DeleteQueryStatement __preparedStmtOfDeleteDepartments;

  public DepartmentDaoImpl(DeskTicketsDatabase __db) {
    this.__db = __db;
    // The number picks which statement the shared adapter class prepares.
    this.__insertionAdapterOfDepartmentEntity = new f_2(__db, 26);
    // Created once and reused across calls: deleteDepartments acquires it on each call and must
    // release it after every use.
    this.__preparedStmtOfDeleteDepartments = new DeleteQueryStatement(__db, 5);
  }

  /**
   * Overrides the superclass sync only to wrap it in one transaction, so whatever writes the
   * superclass makes commit together; if it throws, setTransactionSuccessful is skipped and
   * endTransaction rolls them all back.
   */
  @Override
  public void departmentsSync(final List<DepartmentEntity> deptList) {
    __db.beginTransaction();
    try {
      super.departmentsSync(deptList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDepartments(final List<DepartmentEntity> deptList) {
    // Fails fast, before any transaction is opened, if this blocking call is made while a
    // suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDepartmentEntity.insert(deptList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDepartments() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally after
    // endTransaction, so it goes back for reuse even when execution throws.
    final i_2 _stmt = new i_2(__preparedStmtOfDeleteDepartments.acquire());
    __db.beginTransaction();
    try {
      _stmt.m();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDepartments.release(_stmt.statement);
    }
  }

  @Override
  public DepartmentEntity getDeptNameInCustPortal(final String deptId) {
    final String _sql = "SELECT * FROM DeskDepartment WHERE deptId = ?";
    final RoomSQLiteQuery _statement = n0_2.d(1, _sql);
    int _argIndex = 1;
    // A null deptId binds SQL NULL, and deptId = NULL never matches in SQL, so a null argument
    // always ends with a null result.
    if (deptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deptId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = p7_2.g(__db, _statement, false);
    try {
      final int _cursorIndexOfRowId = v7_2.k(_cursor, "_id");
      final int _cursorIndexOfPhotoURL = v7_2.k(_cursor, "photoURL");
      final int _cursorIndexOfName = v7_2.k(_cursor, "name");
      final int _cursorIndexOfDescription = v7_2.k(_cursor, "description");
      final int _cursorIndexOfId = v7_2.k(_cursor, "deptId");
      final int _cursorIndexOfLayoutCount = v7_2.k(_cursor, "layoutCount");
      final int _cursorIndexOfNameInCustomerPortal = v7_2.k(_cursor, "nameInCustomerPortal");
      final DepartmentEntity _result;
      // Only the first row is read: if several rows share the deptId the rest are ignored, and an
      // empty result goes straight to null.
      if(_cursor.moveToFirst()) {
        _result = new DepartmentEntity();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _result.setRowId(_tmpRowId);
        final String _tmpPhotoURL;
        if (_cursor.isNull(_cursorIndexOfPhotoURL)) {
          _tmpPhotoURL = null;
        } else {
          _tmpPhotoURL = _cursor.getString(_cursorIndexOfPhotoURL);
        }
        _result.setPhotoURL(_tmpPhotoURL);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpLayoutCount;
        _tmpLayoutCount = _cursor.getInt(_cursorIndexOfLayoutCount);
        _result.setLayoutCount(_tmpLayoutCount);
        final String _tmpNameInCustomerPortal;
        if (_cursor.isNull(_cursorIndexOfNameInCustomerPortal)) {
          _tmpNameInCustomerPortal = null;
        } else {
          _tmpNameInCustomerPortal = _cursor.getString(_cursorIndexOfNameInCustomerPortal);
        }
        _result.setNameInCustomerPortal(_tmpNameInCustomerPortal);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on both the normal return and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }
}
