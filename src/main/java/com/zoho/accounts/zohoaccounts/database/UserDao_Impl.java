/*
 * Maps rows of the SQLite table APPUSER to and from UserTable objects through the Room database
 * passed to the constructor. The constructor builds the write statements once: an
 * insert-or-replace over 21 columns, an update keyed on ZUID, a delete by ZUID and an update of
 * PROFILE_UPDATED_TIME. The write methods bind values into these statements and run them inside a
 * transaction that commits only if execution returns normally. Each read method builds a one-off
 * query, copies every column of each matching row into a new UserTable, and then closes its cursor
 * and releases its query in a finally block. Every public method first runs Room's check against
 * being called inside a suspending transaction. All methods share the one database field.
 */
package com.zoho.accounts.zohoaccounts.database;

import B.d_2;

import android.database.Cursor;

import androidx.lifecycle.n0_2;
import androidx.room.Q_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.i_2;
import androidx.room.j_2;

import com.google.android.gms.internal.mlkit_vision_barcode.b7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.v7_2;
import com.zoho.accounts.zohoaccounts.UserTable;

import java.util.ArrayList;

/**
 * Room DAO implementation of UserDao. It holds no per-call state, so one instance serves every
 * call. Each method opens and finishes its own transaction or cursor before it returns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Every statement holder and adapter below is built on this same instance, so reads and writes
  // all go to one database.
  public final RoomDatabase __db;

  // Its query is INSERT OR REPLACE. If the new row conflicts with an existing one on a unique or
  // primary key constraint, SQLite deletes the old row and writes the new one, so the conflict
  // does not fail the insert.
  public final j_2<UserTable> __insertionAdapterOfUserTable;

  // Rewrites all 21 columns of the row whose ZUID equals the entity's zuid. UPDATE OR ABORT means
  // a constraint violation stops the statement and undoes its changes.
  public final i_2<UserTable> __updateAdapterOfUserTable;

  // Built once and reused by delete, which acquires it, binds it and releases it on every call.
  public final Q_2 __preparedStmtOfDeleteByZuid;

  // Reused by updateProfileUpdatedTime in the same acquire, bind and release pattern as the delete
  // statement.
  public final Q_2 __preparedStmtOfUpdateProfileUpdatedTime;

  // Takes an AppDatabase and stores it in a RoomDatabase field, so AppDatabase must be a
  // RoomDatabase subtype. All statement objects are created here once rather than on each call.
  public UserDao_Impl(AppDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTable = new j_2<UserTable>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder positions 1 to 21, and bind below must use the
        // same order. Adding a column means adding a placeholder and a bind step here and in the
        // update adapter, plus a read step in each of the five query methods.
        return "INSERT OR REPLACE INTO `APPUSER` (`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`ENHANCED_VERSION`,`INFO_UPDATED_TIME`,`CURR_SCOPES`,`BASE_URL`,`SIGNED_IN`,`STATUS`,`APP_LOCK_STATUS`,`MFA_WITH_BIOMETRIC_CONFIGURED`,`MFA_SETUP_COMPLETED`,`LOCALE`,`GENDER`,`FIRST_NAME`,`LAST_NAME`,`TIME_ZONE`,`PROFILE_UPDATED_TIME`,`LOCATION_META`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(k2.i_2 statement, UserTable entity) {
        // Position 1 is ZUID, the first name in the column list.
        if (entity.zuid == null) {
          statement.I0(1);
        } else {
          statement.d0(1, entity.zuid);
        }
        if (entity.email == null) {
          statement.I0(2);
        } else {
          statement.d0(2, entity.email);
        }
        if (entity.displayName == null) {
          statement.I0(3);
        } else {
          statement.d0(3, entity.displayName);
        }
        // Written at position 4 with no null branch. The query methods read it back with getInt.
        statement.r0(4, entity.oneAuthLoggedIn);
        if (entity.location == null) {
          statement.I0(5);
        } else {
          statement.d0(5, entity.location);
        }
        statement.r0(6, entity.enhancedVersion);
        if (entity.infoUpdatedTime == null) {
          statement.I0(7);
        } else {
          statement.d0(7, entity.infoUpdatedTime);
        }
        if (entity.currScopes == null) {
          statement.I0(8);
        } else {
          statement.d0(8, entity.currScopes);
        }
        if (entity.baseUrl == null) {
          statement.I0(9);
        } else {
          statement.d0(9, entity.baseUrl);
        }
        statement.r0(10, entity.signedIn);
        statement.r0(11, entity.status);
        if (entity.appLockStatus == null) {
          statement.I0(12);
        } else {
          statement.d0(12, entity.appLockStatus);
        }
        // Booleans are stored as 1 or 0. The query methods map them back with != 0, so true goes
        // to 1 and comes back as true.
        statement.r0(13, entity.mfaWithBiometricConfigured ? 1L : 0L);
        statement.r0(14, entity.mfaSetupCompleted ? 1L : 0L);
        if (entity.locale == null) {
          statement.I0(15);
        } else {
          statement.d0(15, entity.locale);
        }
        if (entity.gender == null) {
          statement.I0(16);
        } else {
          statement.d0(16, entity.gender);
        }
        if (entity.firstName == null) {
          statement.I0(17);
        } else {
          statement.d0(17, entity.firstName);
        }
        if (entity.lastName == null) {
          statement.I0(18);
        } else {
          statement.d0(18, entity.lastName);
        }
        if (entity.timeZone == null) {
          statement.I0(19);
        } else {
          statement.d0(19, entity.timeZone);
        }
        if (entity.profileUpdatedTime == null) {
          statement.I0(20);
        } else {
          statement.d0(20, entity.profileUpdatedTime);
        }
        if (entity.locationMeta == null) {
          statement.I0(21);
        } else {
          statement.d0(21, entity.locationMeta);
        }
      }
    };
    this.__updateAdapterOfUserTable = new i_2<UserTable>(__db, 0) {
      @Override
      public String createQuery() {
        // There are 22 placeholders: 21 in the SET list in the same order as the insert, then the
        // ZUID in the WHERE clause. A user with no matching row is not added by this statement;
        // only insert adds rows.
        return "UPDATE OR ABORT `APPUSER` SET `ZUID` = ?,`EMAIL` = ?,`DISPLAYNAME` = ?,`ONEAUTHLOGGEDIN` = ?,`LOCATION` = ?,`ENHANCED_VERSION` = ?,`INFO_UPDATED_TIME` = ?,`CURR_SCOPES` = ?,`BASE_URL` = ?,`SIGNED_IN` = ?,`STATUS` = ?,`APP_LOCK_STATUS` = ?,`MFA_WITH_BIOMETRIC_CONFIGURED` = ?,`MFA_SETUP_COMPLETED` = ?,`LOCALE` = ?,`GENDER` = ?,`FIRST_NAME` = ?,`LAST_NAME` = ?,`TIME_ZONE` = ?,`PROFILE_UPDATED_TIME` = ?,`LOCATION_META` = ? WHERE `ZUID` = ?";
      }

      @Override
      public void bind(k2.i_2 statement, UserTable entity) {
        if (entity.zuid == null) {
          statement.I0(1);
        } else {
          statement.d0(1, entity.zuid);
        }
        if (entity.email == null) {
          statement.I0(2);
        } else {
          statement.d0(2, entity.email);
        }
        if (entity.displayName == null) {
          statement.I0(3);
        } else {
          statement.d0(3, entity.displayName);
        }
        statement.r0(4, entity.oneAuthLoggedIn);
        if (entity.location == null) {
          statement.I0(5);
        } else {
          statement.d0(5, entity.location);
        }
        statement.r0(6, entity.enhancedVersion);
        if (entity.infoUpdatedTime == null) {
          statement.I0(7);
        } else {
          statement.d0(7, entity.infoUpdatedTime);
        }
        if (entity.currScopes == null) {
          statement.I0(8);
        } else {
          statement.d0(8, entity.currScopes);
        }
        if (entity.baseUrl == null) {
          statement.I0(9);
        } else {
          statement.d0(9, entity.baseUrl);
        }
        statement.r0(10, entity.signedIn);
        statement.r0(11, entity.status);
        if (entity.appLockStatus == null) {
          statement.I0(12);
        } else {
          statement.d0(12, entity.appLockStatus);
        }
        statement.r0(13, entity.mfaWithBiometricConfigured ? 1L : 0L);
        statement.r0(14, entity.mfaSetupCompleted ? 1L : 0L);
        if (entity.locale == null) {
          statement.I0(15);
        } else {
          statement.d0(15, entity.locale);
        }
        if (entity.gender == null) {
          statement.I0(16);
        } else {
          statement.d0(16, entity.gender);
        }
        if (entity.firstName == null) {
          statement.I0(17);
        } else {
          statement.d0(17, entity.firstName);
        }
        if (entity.lastName == null) {
          statement.I0(18);
        } else {
          statement.d0(18, entity.lastName);
        }
        if (entity.timeZone == null) {
          statement.I0(19);
        } else {
          statement.d0(19, entity.timeZone);
        }
        if (entity.profileUpdatedTime == null) {
          statement.I0(20);
        } else {
          statement.d0(20, entity.profileUpdatedTime);
        }
        if (entity.locationMeta == null) {
          statement.I0(21);
        } else {
          statement.d0(21, entity.locationMeta);
        }
        // Position 22 fills WHERE ZUID = ? from the same zuid field that filled position 1. The
        // update therefore finds a row by its current ZUID and writes that same value back, so
        // this path cannot change a user's ZUID.
        if (entity.zuid == null) {
          statement.I0(22);
        } else {
          statement.d0(22, entity.zuid);
        }
      }
    };
    this.__preparedStmtOfDeleteByZuid = new Q_2(__db) {
      @Override
      public String createQuery() {
        // One placeholder, the ZUID of the rows to remove.
        final String _query = "DELETE FROM APPUSER WHERE ZUID = ?";
        return _query;
      }
    };
    new Q_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfileUpdatedTime = new Q_2(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new time and the second the zuid. This is the reverse of
        // the parameter order of updateProfileUpdatedTime, which binds them accordingly.
        final String _query = "UPDATE APPUSER SET PROFILE_UPDATED_TIME = ? where zuid=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserTable user) {
    // Room's guard that this blocking call is not made while a suspending transaction is open.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfUserTable.insert(user);
      // Marks the transaction to commit. It must come after the insert and before endTransaction,
      // or the write would be rolled back.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void update(final UserTable user) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The query is UPDATE OR ABORT, so a constraint violation raised here skips
      // setTransactionSuccessful and the transaction is rolled back.
      this.__updateAdapterOfUserTable.handle(user);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void delete(final String ZUID) {
    this.__db.assertNotSuspendingTransaction();
    // The acquired statement belongs to this call until the release in the finally block. Every
    // exit path must reach that release.
    final k2.i_2 _stmt = this.__preparedStmtOfDeleteByZuid.acquire();
    int _argIndex = 1;
    if (ZUID == null) {
      _stmt.I0(_argIndex);
    } else {
      _stmt.d0(_argIndex, ZUID);
    }
    // Binding is done before the transaction opens. Only the execution and the commit mark are
    // inside it.
    this.__db.beginTransaction();
    try {
      _stmt.m();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // The release comes after endTransaction in the same finally block, so the statement is
      // returned whether execution succeeded, failed or was rolled back.
      this.__preparedStmtOfDeleteByZuid.release(_stmt);
    }
  }

  @Override
  public void updateProfileUpdatedTime(final String userId, final String profileupateTime) {
    this.__db.assertNotSuspendingTransaction();
    final k2.i_2 _stmt = this.__preparedStmtOfUpdateProfileUpdatedTime.acquire();
    // Index 1 is the time. For example, userId "u1" and time "t9" run UPDATE APPUSER SET
    // PROFILE_UPDATED_TIME = 't9' where zuid = 'u1'.
    int _argIndex = 1;
    if (profileupateTime == null) {
      _stmt.I0(_argIndex);
    } else {
      _stmt.d0(_argIndex, profileupateTime);
    }
    // Index 2 is the user id in the WHERE clause. If no row has that zuid, the statement succeeds
    // and changes nothing.
    _argIndex = 2;
    if (userId == null) {
      _stmt.I0(_argIndex);
    } else {
      _stmt.d0(_argIndex, userId);
    }
    this.__db.beginTransaction();
    try {
      // Executed inside the transaction. If it throws, setTransactionSuccessful is skipped and the
      // finally block rolls back and then releases the statement.
      _stmt.m();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfUpdateProfileUpdatedTime.release(_stmt);
    }
  }


  // Returns every row with STATUS = 1, with the highest ONEAUTHLOGGEDIN values first. Given rows A
  // (status 1, flag 0), B (status 1, flag 1) and C (status 0, flag 1), the result is B then A, and
  // C is left out. SQL fixes no order among rows with equal flags.
  @Override



  public ArrayList<UserTable> getAll() {



    final String _sql = "SELECT * FROM APPUSER WHERE STATUS = 1 ORDER BY ONEAUTHLOGGEDIN DESC ";
    // The query has no arguments, so it is built with a count of 0.
    final RoomSQLiteQuery _statement = n0_2.d(0, _sql);
    this.__db.assertNotSuspendingTransaction();
    // From here the cursor is open. The try and finally below make sure it is closed and the query
    // released even if reading a row throws.
    final Cursor _cursor = p7_2.g(this.__db, _statement, false);
    try {
      // Column positions are looked up by name once before the loop. Each row then reads by
      // position, and the order of SELECT * columns does not matter.
      final int _cursorIndexOfZUID = v7_2.k(_cursor, "ZUID");
      final int _cursorIndexOfEMAIL = v7_2.k(_cursor, "EMAIL");
      final int _cursorIndexOfDISPLAYNAME = v7_2.k(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfONEAUTHLOGGEDIN = v7_2.k(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLOCATION = v7_2.k(_cursor, "LOCATION");
      final int _cursorIndexOfENHANCEDVERSION = v7_2.k(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfINFOUPDATEDTIME = v7_2.k(_cursor, "INFO_UPDATED_TIME");
      final int _cursorIndexOfCURRSCOPES = v7_2.k(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBASEURL = v7_2.k(_cursor, "BASE_URL");
      final int _cursorIndexOfSIGNEDIN = v7_2.k(_cursor, "SIGNED_IN");
      final int _cursorIndexOfSTATUS = v7_2.k(_cursor, "STATUS");
      final int _cursorIndexOfAPPLOCKSTATUS = v7_2.k(_cursor, "APP_LOCK_STATUS");
      final int _cursorIndexOfISMFAWITHBIOMETRIC = v7_2.k(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
      final int _cursorIndexOfISMFASETUPCOMPLETED = v7_2.k(_cursor, "MFA_SETUP_COMPLETED");
      final int _cursorIndexOfLOCALE = v7_2.k(_cursor, "LOCALE");
      final int _cursorIndexOfGENDER = v7_2.k(_cursor, "GENDER");
      final int _cursorIndexOfFIRSTNAME = v7_2.k(_cursor, "FIRST_NAME");
      final int _cursorIndexOfLASTNAME = v7_2.k(_cursor, "LAST_NAME");
      final int _cursorIndexOfTIMEZONE = v7_2.k(_cursor, "TIME_ZONE");
      final int _cursorIndexOfPROFILEUPDATEDTIME = v7_2.k(_cursor, "PROFILE_UPDATED_TIME");
      final int _cursorIndexOfLOCATIONMETA = v7_2.k(_cursor, "LOCATION_META");
      // The capacity is only a size hint taken from the row count. A query that matches nothing
      // returns an empty list, never null.
      final ArrayList<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
      // Each row becomes a new UserTable. String columns go through isNull so that SQL NULL
      // becomes a Java null.
      while (_cursor.moveToNext()) {
        final UserTable _item;
        _item = new UserTable();
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _item.zuid = null;
        } else {
          _item.zuid = _cursor.getString(_cursorIndexOfZUID);
        }
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEMAIL);
        }
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _item.displayName = null;
        } else {
          _item.displayName = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        // Numeric columns are read with getInt and have no null branch, which matches how the
        // adapters write them.
        _item.oneAuthLoggedIn = _cursor.getInt(_cursorIndexOfONEAUTHLOGGEDIN);
        if (_cursor.isNull(_cursorIndexOfLOCATION)) {
          _item.location = null;
        } else {
          _item.location = _cursor.getString(_cursorIndexOfLOCATION);
        }
        _item.enhancedVersion = _cursor.getInt(_cursorIndexOfENHANCEDVERSION);
        if (_cursor.isNull(_cursorIndexOfINFOUPDATEDTIME)) {
          _item.infoUpdatedTime = null;
        } else {
          _item.infoUpdatedTime = _cursor.getString(_cursorIndexOfINFOUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfCURRSCOPES)) {
          _item.currScopes = null;
        } else {
          _item.currScopes = _cursor.getString(_cursorIndexOfCURRSCOPES);
        }
        if (_cursor.isNull(_cursorIndexOfBASEURL)) {
          _item.baseUrl = null;
        } else {
          _item.baseUrl = _cursor.getString(_cursorIndexOfBASEURL);
        }
        _item.signedIn = _cursor.getInt(_cursorIndexOfSIGNEDIN);
        _item.status = _cursor.getInt(_cursorIndexOfSTATUS);
        if (_cursor.isNull(_cursorIndexOfAPPLOCKSTATUS)) {
          _item.appLockStatus = null;
        } else {
          _item.appLockStatus = _cursor.getString(_cursorIndexOfAPPLOCKSTATUS);
        }
        // Any non-zero stored value counts as true. A stored 2 gives true and only 0 gives false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfISMFAWITHBIOMETRIC);
        _item.mfaWithBiometricConfigured = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfISMFASETUPCOMPLETED);
        _item.mfaSetupCompleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLOCALE)) {
          _item.locale = null;
        } else {
          _item.locale = _cursor.getString(_cursorIndexOfLOCALE);
        }
        if (_cursor.isNull(_cursorIndexOfGENDER)) {
          _item.gender = null;
        } else {
          _item.gender = _cursor.getString(_cursorIndexOfGENDER);
        }
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          _item.firstName = null;
        } else {
          _item.firstName = _cursor.getString(_cursorIndexOfFIRSTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          _item.lastName = null;
        } else {
          _item.lastName = _cursor.getString(_cursorIndexOfLASTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfTIMEZONE)) {
          _item.timeZone = null;
        } else {
          _item.timeZone = _cursor.getString(_cursorIndexOfTIMEZONE);
        }
        if (_cursor.isNull(_cursorIndexOfPROFILEUPDATEDTIME)) {
          _item.profileUpdatedTime = null;
        } else {
          _item.profileUpdatedTime = _cursor.getString(_cursorIndexOfPROFILEUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfLOCATIONMETA)) {
          _item.locationMeta = null;
        } else {
          _item.locationMeta = _cursor.getString(_cursorIndexOfLOCATIONMETA);
        }
        _result.add(_item);
      }
      // Returning inside the try still runs the finally block, so the caller gets a list with the
      // cursor already closed.
      return _result;
    } finally {
      _cursor.close();
      // Releases the query after the cursor is closed. Both steps happen on every exit path.
      _statement.release();
    }
  }

  @Override
  public UserTable getSignedInUser(final String userId) {

    final String _sql = "SELECT * FROM APPUSER WHERE ZUID = ? AND STATUS = 1 AND SIGNED_IN = 1";
    // Built with room for one argument, the ZUID placeholder.
    final RoomSQLiteQuery _statement = n0_2.d(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = p7_2.g(this.__db, _statement, false);
    try {
      final int _cursorIndexOfZUID = v7_2.k(_cursor, "ZUID");
      final int _cursorIndexOfEMAIL = v7_2.k(_cursor, "EMAIL");
      final int _cursorIndexOfDISPLAYNAME = v7_2.k(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfONEAUTHLOGGEDIN = v7_2.k(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLOCATION = v7_2.k(_cursor, "LOCATION");
      final int _cursorIndexOfENHANCEDVERSION = v7_2.k(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfINFOUPDATEDTIME = v7_2.k(_cursor, "INFO_UPDATED_TIME");
      final int _cursorIndexOfCURRSCOPES = v7_2.k(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBASEURL = v7_2.k(_cursor, "BASE_URL");
      final int _cursorIndexOfSIGNEDIN = v7_2.k(_cursor, "SIGNED_IN");
      final int _cursorIndexOfSTATUS = v7_2.k(_cursor, "STATUS");
      final int _cursorIndexOfAPPLOCKSTATUS = v7_2.k(_cursor, "APP_LOCK_STATUS");
      final int _cursorIndexOfISMFAWITHBIOMETRIC = v7_2.k(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
      final int _cursorIndexOfISMFASETUPCOMPLETED = v7_2.k(_cursor, "MFA_SETUP_COMPLETED");
      final int _cursorIndexOfLOCALE = v7_2.k(_cursor, "LOCALE");
      final int _cursorIndexOfGENDER = v7_2.k(_cursor, "GENDER");
      final int _cursorIndexOfFIRSTNAME = v7_2.k(_cursor, "FIRST_NAME");
      final int _cursorIndexOfLASTNAME = v7_2.k(_cursor, "LAST_NAME");
      final int _cursorIndexOfTIMEZONE = v7_2.k(_cursor, "TIME_ZONE");
      final int _cursorIndexOfPROFILEUPDATEDTIME = v7_2.k(_cursor, "PROFILE_UPDATED_TIME");
      final int _cursorIndexOfLOCATIONMETA = v7_2.k(_cursor, "LOCATION_META");
      final UserTable _result;
      // Only the first row is mapped. If several rows matched, the others are ignored, and no row
      // at all leads to the null branch.
      if (_cursor.moveToFirst()) {
        _result = new UserTable();
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _result.zuid = null;
        } else {
          _result.zuid = _cursor.getString(_cursorIndexOfZUID);
        }
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEMAIL);
        }
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _result.displayName = null;
        } else {
          _result.displayName = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        _result.oneAuthLoggedIn = _cursor.getInt(_cursorIndexOfONEAUTHLOGGEDIN);
        if (_cursor.isNull(_cursorIndexOfLOCATION)) {
          _result.location = null;
        } else {
          _result.location = _cursor.getString(_cursorIndexOfLOCATION);
        }
        _result.enhancedVersion = _cursor.getInt(_cursorIndexOfENHANCEDVERSION);
        if (_cursor.isNull(_cursorIndexOfINFOUPDATEDTIME)) {
          _result.infoUpdatedTime = null;
        } else {
          _result.infoUpdatedTime = _cursor.getString(_cursorIndexOfINFOUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfCURRSCOPES)) {
          _result.currScopes = null;
        } else {
          _result.currScopes = _cursor.getString(_cursorIndexOfCURRSCOPES);
        }
        if (_cursor.isNull(_cursorIndexOfBASEURL)) {
          _result.baseUrl = null;
        } else {
          _result.baseUrl = _cursor.getString(_cursorIndexOfBASEURL);
        }
        _result.signedIn = _cursor.getInt(_cursorIndexOfSIGNEDIN);
        _result.status = _cursor.getInt(_cursorIndexOfSTATUS);
        if (_cursor.isNull(_cursorIndexOfAPPLOCKSTATUS)) {
          _result.appLockStatus = null;
        } else {
          _result.appLockStatus = _cursor.getString(_cursorIndexOfAPPLOCKSTATUS);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfISMFAWITHBIOMETRIC);
        _result.mfaWithBiometricConfigured = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfISMFASETUPCOMPLETED);
        _result.mfaSetupCompleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLOCALE)) {
          _result.locale = null;
        } else {
          _result.locale = _cursor.getString(_cursorIndexOfLOCALE);
        }
        if (_cursor.isNull(_cursorIndexOfGENDER)) {
          _result.gender = null;
        } else {
          _result.gender = _cursor.getString(_cursorIndexOfGENDER);
        }
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          _result.firstName = null;
        } else {
          _result.firstName = _cursor.getString(_cursorIndexOfFIRSTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          _result.lastName = null;
        } else {
          _result.lastName = _cursor.getString(_cursorIndexOfLASTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfTIMEZONE)) {
          _result.timeZone = null;
        } else {
          _result.timeZone = _cursor.getString(_cursorIndexOfTIMEZONE);
        }
        if (_cursor.isNull(_cursorIndexOfPROFILEUPDATEDTIME)) {
          _result.profileUpdatedTime = null;
        } else {
          _result.profileUpdatedTime = _cursor.getString(_cursorIndexOfPROFILEUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfLOCATIONMETA)) {
          _result.locationMeta = null;
        } else {
          _result.locationMeta = _cursor.getString(_cursorIndexOfLOCATIONMETA);
        }
      } else {
        // No row passed all three filters.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserTable getActiveUser(final String userId) {

    final String _sql = "SELECT * FROM APPUSER WHERE ZUID = ? AND STATUS = 1";
    final RoomSQLiteQuery _statement = n0_2.d(1, _sql);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. ZUID = NULL is never true in SQL, so a null id always
    // returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = p7_2.g(this.__db, _statement, false);
    try {
      final int _cursorIndexOfZUID = v7_2.k(_cursor, "ZUID");
      final int _cursorIndexOfEMAIL = v7_2.k(_cursor, "EMAIL");
      final int _cursorIndexOfDISPLAYNAME = v7_2.k(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfONEAUTHLOGGEDIN = v7_2.k(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLOCATION = v7_2.k(_cursor, "LOCATION");
      final int _cursorIndexOfENHANCEDVERSION = v7_2.k(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfINFOUPDATEDTIME = v7_2.k(_cursor, "INFO_UPDATED_TIME");
      final int _cursorIndexOfCURRSCOPES = v7_2.k(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBASEURL = v7_2.k(_cursor, "BASE_URL");
      final int _cursorIndexOfSIGNEDIN = v7_2.k(_cursor, "SIGNED_IN");
      final int _cursorIndexOfSTATUS = v7_2.k(_cursor, "STATUS");
      final int _cursorIndexOfAPPLOCKSTATUS = v7_2.k(_cursor, "APP_LOCK_STATUS");
      final int _cursorIndexOfISMFAWITHBIOMETRIC = v7_2.k(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
      final int _cursorIndexOfISMFASETUPCOMPLETED = v7_2.k(_cursor, "MFA_SETUP_COMPLETED");
      final int _cursorIndexOfLOCALE = v7_2.k(_cursor, "LOCALE");
      final int _cursorIndexOfGENDER = v7_2.k(_cursor, "GENDER");
      final int _cursorIndexOfFIRSTNAME = v7_2.k(_cursor, "FIRST_NAME");
      final int _cursorIndexOfLASTNAME = v7_2.k(_cursor, "LAST_NAME");
      final int _cursorIndexOfTIMEZONE = v7_2.k(_cursor, "TIME_ZONE");
      final int _cursorIndexOfPROFILEUPDATEDTIME = v7_2.k(_cursor, "PROFILE_UPDATED_TIME");
      final int _cursorIndexOfLOCATIONMETA = v7_2.k(_cursor, "LOCATION_META");
      final UserTable _result;
      // As in getSignedInUser, only the first matching row is copied into the result.
      if (_cursor.moveToFirst()) {
        _result = new UserTable();
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _result.zuid = null;
        } else {
          _result.zuid = _cursor.getString(_cursorIndexOfZUID);
        }
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEMAIL);
        }
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _result.displayName = null;
        } else {
          _result.displayName = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        _result.oneAuthLoggedIn = _cursor.getInt(_cursorIndexOfONEAUTHLOGGEDIN);
        if (_cursor.isNull(_cursorIndexOfLOCATION)) {
          _result.location = null;
        } else {
          _result.location = _cursor.getString(_cursorIndexOfLOCATION);
        }
        _result.enhancedVersion = _cursor.getInt(_cursorIndexOfENHANCEDVERSION);
        if (_cursor.isNull(_cursorIndexOfINFOUPDATEDTIME)) {
          _result.infoUpdatedTime = null;
        } else {
          _result.infoUpdatedTime = _cursor.getString(_cursorIndexOfINFOUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfCURRSCOPES)) {
          _result.currScopes = null;
        } else {
          _result.currScopes = _cursor.getString(_cursorIndexOfCURRSCOPES);
        }
        if (_cursor.isNull(_cursorIndexOfBASEURL)) {
          _result.baseUrl = null;
        } else {
          _result.baseUrl = _cursor.getString(_cursorIndexOfBASEURL);
        }
        _result.signedIn = _cursor.getInt(_cursorIndexOfSIGNEDIN);
        _result.status = _cursor.getInt(_cursorIndexOfSTATUS);
        if (_cursor.isNull(_cursorIndexOfAPPLOCKSTATUS)) {
          _result.appLockStatus = null;
        } else {
          _result.appLockStatus = _cursor.getString(_cursorIndexOfAPPLOCKSTATUS);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfISMFAWITHBIOMETRIC);
        _result.mfaWithBiometricConfigured = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfISMFASETUPCOMPLETED);
        _result.mfaSetupCompleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLOCALE)) {
          _result.locale = null;
        } else {
          _result.locale = _cursor.getString(_cursorIndexOfLOCALE);
        }
        if (_cursor.isNull(_cursorIndexOfGENDER)) {
          _result.gender = null;
        } else {
          _result.gender = _cursor.getString(_cursorIndexOfGENDER);
        }
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          _result.firstName = null;
        } else {
          _result.firstName = _cursor.getString(_cursorIndexOfFIRSTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          _result.lastName = null;
        } else {
          _result.lastName = _cursor.getString(_cursorIndexOfLASTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfTIMEZONE)) {
          _result.timeZone = null;
        } else {
          _result.timeZone = _cursor.getString(_cursorIndexOfTIMEZONE);
        }
        if (_cursor.isNull(_cursorIndexOfPROFILEUPDATEDTIME)) {
          _result.profileUpdatedTime = null;
        } else {
          _result.profileUpdatedTime = _cursor.getString(_cursorIndexOfPROFILEUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfLOCATIONMETA)) {
          _result.locationMeta = null;
        } else {
          _result.locationMeta = _cursor.getString(_cursorIndexOfLOCATIONMETA);
        }
      } else {
        // Reached when no row has this ZUID with STATUS = 1, including the null-id case.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<UserTable> getOneAuthUsersExcluding(final ArrayList<String> excludeUserIds) {
    // The fixed prefix, ending with the opening parenthesis of the NOT IN list.
    StringBuilder _stringBuilder = d_2.s("SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 AND STATUS = 1 AND ZUID NOT IN (");
    // The list size sets both the placeholders and the bound arguments. A null list throws
    // NullPointerException here, before any SQL runs.
    final int _inputSize = excludeUserIds.size();
    // The helper gets the size and the builder. What it appends between the parentheses must
    // contain exactly _inputSize placeholders, because that many values are bound below.
    b7_2.a(_inputSize, _stringBuilder);
    _stringBuilder.append(") COLLATE NOCASE");
    final String _sql = _stringBuilder.toString();
    // The query has no fixed arguments, so the count is just the list size. Three ids give three
    // arguments.
    int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = n0_2.d(_argCount, _sql);
    int _argIndex = 1;
    // Binds the ids to positions 1 to n in list order; the list ["a", null, "c"] binds 'a', NULL,
    // 'c'. Under SQL three-valued logic, a NULL in a NOT IN list makes the test unknown for every
    // ZUID not equal to another entry, so such rows are not returned.
    for (String _item : excludeUserIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = p7_2.g(this.__db, _statement, false);
    try {
      final int _cursorIndexOfZUID = v7_2.k(_cursor, "ZUID");
      final int _cursorIndexOfEMAIL = v7_2.k(_cursor, "EMAIL");
      final int _cursorIndexOfDISPLAYNAME = v7_2.k(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfONEAUTHLOGGEDIN = v7_2.k(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLOCATION = v7_2.k(_cursor, "LOCATION");
      final int _cursorIndexOfENHANCEDVERSION = v7_2.k(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfINFOUPDATEDTIME = v7_2.k(_cursor, "INFO_UPDATED_TIME");
      final int _cursorIndexOfCURRSCOPES = v7_2.k(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBASEURL = v7_2.k(_cursor, "BASE_URL");
      final int _cursorIndexOfSIGNEDIN = v7_2.k(_cursor, "SIGNED_IN");
      final int _cursorIndexOfSTATUS = v7_2.k(_cursor, "STATUS");
      final int _cursorIndexOfAPPLOCKSTATUS = v7_2.k(_cursor, "APP_LOCK_STATUS");
      final int _cursorIndexOfISMFAWITHBIOMETRIC = v7_2.k(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
      final int _cursorIndexOfISMFASETUPCOMPLETED = v7_2.k(_cursor, "MFA_SETUP_COMPLETED");
      final int _cursorIndexOfLOCALE = v7_2.k(_cursor, "LOCALE");
      final int _cursorIndexOfGENDER = v7_2.k(_cursor, "GENDER");
      final int _cursorIndexOfFIRSTNAME = v7_2.k(_cursor, "FIRST_NAME");
      final int _cursorIndexOfLASTNAME = v7_2.k(_cursor, "LAST_NAME");
      final int _cursorIndexOfTIMEZONE = v7_2.k(_cursor, "TIME_ZONE");
      final int _cursorIndexOfPROFILEUPDATEDTIME = v7_2.k(_cursor, "PROFILE_UPDATED_TIME");
      final int _cursorIndexOfLOCATIONMETA = v7_2.k(_cursor, "LOCATION_META");
      // The mapped row is named _item_1 because _item is already the loop variable of the binding
      // loop above.
      final ArrayList<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
      // Same per-row mapping as the other list queries. An empty match gives an empty list.
      while (_cursor.moveToNext()) {
        final UserTable _item_1;
        _item_1 = new UserTable();
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _item_1.zuid = null;
        } else {
          _item_1.zuid = _cursor.getString(_cursorIndexOfZUID);
        }
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _item_1.email = null;
        } else {
          _item_1.email = _cursor.getString(_cursorIndexOfEMAIL);
        }
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _item_1.displayName = null;
        } else {
          _item_1.displayName = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        _item_1.oneAuthLoggedIn = _cursor.getInt(_cursorIndexOfONEAUTHLOGGEDIN);
        if (_cursor.isNull(_cursorIndexOfLOCATION)) {
          _item_1.location = null;
        } else {
          _item_1.location = _cursor.getString(_cursorIndexOfLOCATION);
        }
        _item_1.enhancedVersion = _cursor.getInt(_cursorIndexOfENHANCEDVERSION);
        if (_cursor.isNull(_cursorIndexOfINFOUPDATEDTIME)) {
          _item_1.infoUpdatedTime = null;
        } else {
          _item_1.infoUpdatedTime = _cursor.getString(_cursorIndexOfINFOUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfCURRSCOPES)) {
          _item_1.currScopes = null;
        } else {
          _item_1.currScopes = _cursor.getString(_cursorIndexOfCURRSCOPES);
        }
        if (_cursor.isNull(_cursorIndexOfBASEURL)) {
          _item_1.baseUrl = null;
        } else {
          _item_1.baseUrl = _cursor.getString(_cursorIndexOfBASEURL);
        }
        _item_1.signedIn = _cursor.getInt(_cursorIndexOfSIGNEDIN);
        _item_1.status = _cursor.getInt(_cursorIndexOfSTATUS);
        if (_cursor.isNull(_cursorIndexOfAPPLOCKSTATUS)) {
          _item_1.appLockStatus = null;
        } else {
          _item_1.appLockStatus = _cursor.getString(_cursorIndexOfAPPLOCKSTATUS);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfISMFAWITHBIOMETRIC);
        _item_1.mfaWithBiometricConfigured = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfISMFASETUPCOMPLETED);
        _item_1.mfaSetupCompleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLOCALE)) {
          _item_1.locale = null;
        } else {
          _item_1.locale = _cursor.getString(_cursorIndexOfLOCALE);
        }
        if (_cursor.isNull(_cursorIndexOfGENDER)) {
          _item_1.gender = null;
        } else {
          _item_1.gender = _cursor.getString(_cursorIndexOfGENDER);
        }
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          _item_1.firstName = null;
        } else {
          _item_1.firstName = _cursor.getString(_cursorIndexOfFIRSTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          _item_1.lastName = null;
        } else {
          _item_1.lastName = _cursor.getString(_cursorIndexOfLASTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfTIMEZONE)) {
          _item_1.timeZone = null;
        } else {
          _item_1.timeZone = _cursor.getString(_cursorIndexOfTIMEZONE);
        }
        if (_cursor.isNull(_cursorIndexOfPROFILEUPDATEDTIME)) {
          _item_1.profileUpdatedTime = null;
        } else {
          _item_1.profileUpdatedTime = _cursor.getString(_cursorIndexOfPROFILEUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfLOCATIONMETA)) {
          _item_1.locationMeta = null;
        } else {
          _item_1.locationMeta = _cursor.getString(_cursorIndexOfLOCATIONMETA);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList<UserTable> getOneAuthLoggedInUsers() {
    final String _sql = "SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1";
    // No arguments, so the query is built with a count of 0.
    final RoomSQLiteQuery _statement = n0_2.d(0, _sql);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = p7_2.g(this.__db, _statement, false);
    try {
      final int _cursorIndexOfZUID = v7_2.k(_cursor, "ZUID");
      final int _cursorIndexOfEMAIL = v7_2.k(_cursor, "EMAIL");
      final int _cursorIndexOfDISPLAYNAME = v7_2.k(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfONEAUTHLOGGEDIN = v7_2.k(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLOCATION = v7_2.k(_cursor, "LOCATION");
      final int _cursorIndexOfENHANCEDVERSION = v7_2.k(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfINFOUPDATEDTIME = v7_2.k(_cursor, "INFO_UPDATED_TIME");
      final int _cursorIndexOfCURRSCOPES = v7_2.k(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBASEURL = v7_2.k(_cursor, "BASE_URL");
      final int _cursorIndexOfSIGNEDIN = v7_2.k(_cursor, "SIGNED_IN");
      final int _cursorIndexOfSTATUS = v7_2.k(_cursor, "STATUS");
      final int _cursorIndexOfAPPLOCKSTATUS = v7_2.k(_cursor, "APP_LOCK_STATUS");
      final int _cursorIndexOfISMFAWITHBIOMETRIC = v7_2.k(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
      final int _cursorIndexOfISMFASETUPCOMPLETED = v7_2.k(_cursor, "MFA_SETUP_COMPLETED");
      final int _cursorIndexOfLOCALE = v7_2.k(_cursor, "LOCALE");
      final int _cursorIndexOfGENDER = v7_2.k(_cursor, "GENDER");
      final int _cursorIndexOfFIRSTNAME = v7_2.k(_cursor, "FIRST_NAME");
      final int _cursorIndexOfLASTNAME = v7_2.k(_cursor, "LAST_NAME");
      final int _cursorIndexOfTIMEZONE = v7_2.k(_cursor, "TIME_ZONE");
      final int _cursorIndexOfPROFILEUPDATEDTIME = v7_2.k(_cursor, "PROFILE_UPDATED_TIME");
      final int _cursorIndexOfLOCATIONMETA = v7_2.k(_cursor, "LOCATION_META");
      final ArrayList<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
      // Each row is copied field by field into a new UserTable, with String columns null-checked
      // and flag columns converted with != 0.
      while (_cursor.moveToNext()) {
        final UserTable _item;
        _item = new UserTable();
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _item.zuid = null;
        } else {
          _item.zuid = _cursor.getString(_cursorIndexOfZUID);
        }
        if (_cursor.isNull(_cursorIndexOfEMAIL)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEMAIL);
        }
        if (_cursor.isNull(_cursorIndexOfDISPLAYNAME)) {
          _item.displayName = null;
        } else {
          _item.displayName = _cursor.getString(_cursorIndexOfDISPLAYNAME);
        }
        _item.oneAuthLoggedIn = _cursor.getInt(_cursorIndexOfONEAUTHLOGGEDIN);
        if (_cursor.isNull(_cursorIndexOfLOCATION)) {
          _item.location = null;
        } else {
          _item.location = _cursor.getString(_cursorIndexOfLOCATION);
        }
        _item.enhancedVersion = _cursor.getInt(_cursorIndexOfENHANCEDVERSION);
        if (_cursor.isNull(_cursorIndexOfINFOUPDATEDTIME)) {
          _item.infoUpdatedTime = null;
        } else {
          _item.infoUpdatedTime = _cursor.getString(_cursorIndexOfINFOUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfCURRSCOPES)) {
          _item.currScopes = null;
        } else {
          _item.currScopes = _cursor.getString(_cursorIndexOfCURRSCOPES);
        }
        if (_cursor.isNull(_cursorIndexOfBASEURL)) {
          _item.baseUrl = null;
        } else {
          _item.baseUrl = _cursor.getString(_cursorIndexOfBASEURL);
        }
        _item.signedIn = _cursor.getInt(_cursorIndexOfSIGNEDIN);
        _item.status = _cursor.getInt(_cursorIndexOfSTATUS);
        if (_cursor.isNull(_cursorIndexOfAPPLOCKSTATUS)) {
          _item.appLockStatus = null;
        } else {
          _item.appLockStatus = _cursor.getString(_cursorIndexOfAPPLOCKSTATUS);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfISMFAWITHBIOMETRIC);
        _item.mfaWithBiometricConfigured = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfISMFASETUPCOMPLETED);
        _item.mfaSetupCompleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLOCALE)) {
          _item.locale = null;
        } else {
          _item.locale = _cursor.getString(_cursorIndexOfLOCALE);
        }
        if (_cursor.isNull(_cursorIndexOfGENDER)) {
          _item.gender = null;
        } else {
          _item.gender = _cursor.getString(_cursorIndexOfGENDER);
        }
        if (_cursor.isNull(_cursorIndexOfFIRSTNAME)) {
          _item.firstName = null;
        } else {
          _item.firstName = _cursor.getString(_cursorIndexOfFIRSTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfLASTNAME)) {
          _item.lastName = null;
        } else {
          _item.lastName = _cursor.getString(_cursorIndexOfLASTNAME);
        }
        if (_cursor.isNull(_cursorIndexOfTIMEZONE)) {
          _item.timeZone = null;
        } else {
          _item.timeZone = _cursor.getString(_cursorIndexOfTIMEZONE);
        }
        if (_cursor.isNull(_cursorIndexOfPROFILEUPDATEDTIME)) {
          _item.profileUpdatedTime = null;
        } else {
          _item.profileUpdatedTime = _cursor.getString(_cursorIndexOfPROFILEUPDATEDTIME);
        }
        if (_cursor.isNull(_cursorIndexOfLOCATIONMETA)) {
          _item.locationMeta = null;
        } else {
          _item.locationMeta = _cursor.getString(_cursorIndexOfLOCATIONMETA);
        }
        _result.add(_item);
      }
      // The list may be empty. The finally block below still closes the cursor and releases the
      // query before the caller receives it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
