/*
 * Reads and writes knowledge-base category rows in the KBCategoryDetails table through the one
 * RoomDatabase given at construction. The write methods each do their work inside their own
 * transaction and commit only after it completes, so a throw rolls the work back. The read methods
 * bind their arguments into a RoomSQLiteQuery and open a cursor, and they always close that cursor
 * and release the query in finally. The two static helpers turn each row into a KBCategoryEntitiy,
 * filled column by column, and return the rows in position order. getSolutionsByCategory runs one
 * of these helpers inside a transaction.
 */
package com.zoho.desk.asap.kb.localdata;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.lifecycle.n0_2;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import com.rennero.sellquick.sale_room_migration.data.dao.DaoStatement;
import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.v7_2;
import com.zoho.desk.asap.asap_community.localdata.DeleteQueryStatement;
import com.zoho.desk.asap.asap_tickets.localdata.InsertAdapter;
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;

import java.util.ArrayList;

import k2.i_2;

public final class KBCategoryDao extends KBCategoryDAO {
    public final RoomDatabase database;
    public final InsertAdapter insertionAdapter;
    public final DaoStatement secondaryAdapter;
    public final DaoStatement tertiaryAdapter;
    public final DeleteQueryStatement deleteAllStatement;
    public final DeleteQueryStatement deleteCategoryStatement;

    /**
     * Every statement holder is built on the same database passed in here. The integer arguments
     * are passed through exactly as written.
     */
    public KBCategoryDao(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new InsertAdapter(__db, 2);
        this.secondaryAdapter = new DaoStatement(__db, 26);
        this.tertiaryAdapter = new DaoStatement(__db, 27);
        this.deleteAllStatement = new DeleteQueryStatement(__db, 18);
        this.deleteCategoryStatement = new DeleteQueryStatement(__db, 19);
    }

    @Override
    public void insertSolutions(ArrayList solutions) {
        // The check runs before beginTransaction, so a call from inside a suspending transaction
        // fails before any transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(solutions);
            // This is reached only if insert returns normally. If insert throws, endTransaction in
            // finally runs without the success mark and rolls back the whole batch, so no partial
            // set of rows is kept.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteSolution(String id) {
        database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction begins. It must be handed
        // back by release once execution is done.
        final i_2 _stmt = new i_2(deleteCategoryStatement.acquire());
        // The id goes into parameter 1. A null id takes a separate call, so no string is bound for
        // it.
        if (id == null) {
            _stmt.I0(1);
        } else {
            _stmt.d0(1,id);
        }
        database.beginTransaction();
        try {
            _stmt.m();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release follows endTransaction inside finally, so the statement goes back to
            // deleteCategoryStatement even when execution throws.
            deleteCategoryStatement.release(_stmt.statement);
        }
    }

    @Override
    public String getRootCategoryId(String id) {
        final String _sql = "SELECT rootCategId FROM KBCategoryDetails WHERE categoryId=?";
        final RoomSQLiteQuery _statement = n0_2.d(1, _sql);
        // A null id binds SQL NULL. The comparison categoryId=NULL is never true in SQL, so a null
        // id always gives a null result.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = p7_2.g(database, _statement, false);
        try {
            // Only the first row is read. A missing row and a row whose rootCategId is NULL both
            // return null, so callers cannot tell them apart. For example, a category stored with
            // no root and an unknown id both yield null.
            if(_cursor.moveToFirst() && !_cursor.isNull(0)){
                return _cursor.getString(0);
            }
            return null;
        } finally {
            // The cursor is closed and the query released on both the early return and the null
            // return, and also when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The statement carries no parameters, so nothing is bound between acquiring it and
        // executing it.
        final i_2 _stmt = new i_2(deleteAllStatement.acquire());
        database.beginTransaction();
        try {
            _stmt.m();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released after the transaction ends, even if execution threw.
            deleteAllStatement.release(_stmt.statement);
        }
    }

    @Override
    public ArrayList<KBCategoryEntitiy> getSolutionsByCategory(String categoryId, String locale) {
        // The read runs inside a transaction. The list is fully built before
        // setTransactionSuccessful, and the return value is handed back after endTransaction runs
        // in finally. An exception from the query propagates after the rollback.
        database.beginTransaction();
        try {
            ArrayList<KBCategoryEntitiy> solutionsByCategory = queryCategoriesByLocale(this, categoryId, locale);
            database.setTransactionSuccessful();
            return solutionsByCategory;
        } finally {
            database.endTransaction();
        }
    }

    // Children of the given parent in the locale, or the top-level categories when no parent is given.
    public static ArrayList<KBCategoryEntitiy> queryCategoriesByLocale(KBCategoryDao categoryDao, String parentCategoryId, String locale) {
        // The default form filters on both parent and locale and needs two bound arguments.
        String _sql = "SELECT * FROM KBCategoryDetails WHERE parentCategoryId = ? AND locale = ? ORDER BY position";
        int _argCount = 2;
        // A null or empty parent switches to the top-level form. That form selects rows whose
        // rootCategId IS NULL, not rows by parentCategoryId, and it has one placeholder, so locale
        // moves to position 1. For example, parent "" with locale "en" binds 1="en", while parent
        // "12" with locale "en" binds 1="12" and 2="en".
        if (TextUtils.isEmpty(parentCategoryId)) {
            _sql = "SELECT * FROM KBCategoryDetails WHERE rootCategId IS NULL  AND locale = ? ORDER BY position";
            _argCount = 1;
        }
        // The argument count must match the placeholders in the SQL chosen above, or binding index
        // 2 would fail.
        final RoomSQLiteQuery _statement = n0_2.d(_argCount, _sql);
        // The same isEmpty test is repeated here so the binding follows whichever SQL was picked.
        if (TextUtils.isEmpty(parentCategoryId)) {
            if (locale == null) {
                _statement.bindNull(1);
            } else {
                _statement.bindString(1, locale);
            }
        } else {
            if (parentCategoryId == null) {
                _statement.bindNull(1);
            } else {
                _statement.bindString(1, parentCategoryId);
            }

            // A null locale binds NULL. Because locale = NULL matches nothing in SQL, the result
            // is an empty list.
            if (locale == null) {
                _statement.bindNull(2);
            } else {
                _statement.bindString(2, locale);
            }
        }
        categoryDao.database.assertNotSuspendingTransaction();
        final Cursor _cursor = p7_2.g(categoryDao.database, _statement, false);
        try {
            // Each column index is resolved by name once, before the loop. The mapping therefore
            // does not depend on the column order that SELECT * returns.
            final int _cursorIndexOfId = v7_2.k(_cursor, "_id");
            final int _cursorIndexOfCategoryId = v7_2.k(_cursor, "categoryId");
            final int _cursorIndexOfParentCategoryId = v7_2.k(_cursor, "parentCategoryId");
            final int _cursorIndexOfTitle = v7_2.k(_cursor, "title");
            final int _cursorIndexOfDepartmentId = v7_2.k(_cursor, "departmentId");
            final int _cursorIndexOfArticlesCount = v7_2.k(_cursor, "articlesCount");
            final int _cursorIndexOfLogoUrl = v7_2.k(_cursor, "logoUrl");
            final int _cursorIndexOfDescription = v7_2.k(_cursor, "description");
            final int _cursorIndexOfTranslatedName = v7_2.k(_cursor, "translatedName");
            final int _cursorIndexOfSectionsCount = v7_2.k(_cursor, "sectionsCount");
            final int _cursorIndexOfRootCategId = v7_2.k(_cursor, "rootCategId");
            final int _cursorIndexOfPosition = v7_2.k(_cursor, "position");
            final int _cursorIndexOfLocale = v7_2.k(_cursor, "locale");
            // The row count only sets the initial capacity, and the list still grows through add.
            final ArrayList<KBCategoryEntitiy> _result = new ArrayList<KBCategoryEntitiy>(_cursor.getCount());
            // Starting before the first row, moveToNext visits every row once, in the position
            // order set by the SQL.
            while (_cursor.moveToNext()) {
                final KBCategoryEntitiy _item;
                _item = new KBCategoryEntitiy();
                final int _tmpRowId;
                // _id is read as an int with no null check, unlike the text columns.
                _tmpRowId = _cursor.getInt(_cursorIndexOfId);
                _item.setRowId(_tmpRowId);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setId(_tmpId);
                final String _tmpParentCategoryId;
                if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
                    _tmpParentCategoryId = null;
                } else {
                    _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
                }
                _item.setParentCategoryId(_tmpParentCategoryId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpName = null;
                } else {
                    // The title column is stored through setName.
                    _tmpName = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setName(_tmpName);
                final String _tmpDepartmentId;
                if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
                    _tmpDepartmentId = null;
                } else {
                    _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
                }
                _item.setDepartmentId(_tmpDepartmentId);
                final String _tmpArticlesCount;
                if (_cursor.isNull(_cursorIndexOfArticlesCount)) {
                    _tmpArticlesCount = null;
                } else {
                    // articlesCount, and sectionsCount below, are read and stored as strings, not
                    // numbers.
                    _tmpArticlesCount = _cursor.getString(_cursorIndexOfArticlesCount);
                }
                _item.setArticlesCount(_tmpArticlesCount);
                final String _tmpLogoUrl;
                if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                    _tmpLogoUrl = null;
                } else {
                    _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                }
                _item.setLogoUrl(_tmpLogoUrl);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _item.setDescription(_tmpDescription);
                final String _tmpTranslatedName;
                if (_cursor.isNull(_cursorIndexOfTranslatedName)) {
                    _tmpTranslatedName = null;
                } else {
                    _tmpTranslatedName = _cursor.getString(_cursorIndexOfTranslatedName);
                }
                _item.setTranslatedName(_tmpTranslatedName);
                final String _tmpSectionsCount;
                if (_cursor.isNull(_cursorIndexOfSectionsCount)) {
                    _tmpSectionsCount = null;
                } else {
                    _tmpSectionsCount = _cursor.getString(_cursorIndexOfSectionsCount);
                }
                _item.setSectionsCount(_tmpSectionsCount);
                final String _tmpRootCategId;
                if (_cursor.isNull(_cursorIndexOfRootCategId)) {
                    _tmpRootCategId = null;
                } else {
                    _tmpRootCategId = _cursor.getString(_cursorIndexOfRootCategId);
                }
                _item.setRootCategId(_tmpRootCategId);
                final int _tmpPosition;
                // position is read as an int with no null check. This is the same value that
                // orders the rows.
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item.setPosition(_tmpPosition);
                final String _tmpLocale;
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _tmpLocale = null;
                } else {
                    _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
                }
                _item.setLocale(_tmpLocale);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released. This runs on a normal return and
            // when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Categories under the given root, or those without a root when no root id is given.
    public static ArrayList<KBCategoryEntitiy> queryRootCategories(KBCategoryDao categoryDao, String rootCategoryId) {
        // The default form matches rows under one root and needs one bound argument.
        String _sql = "SELECT * FROM KBCategoryDetails WHERE rootCategId = ?  ORDER BY position";
        int _argCount = 1;
        // A null or empty root switches to the IS NULL form, which has no placeholders, so the
        // count drops to 0 and nothing is bound. For example, root "" returns every row with no
        // root, while root "7" binds 1="7".
        if (TextUtils.isEmpty(rootCategoryId)) {
            _sql = "SELECT * FROM KBCategoryDetails WHERE rootCategId IS NULL  ORDER BY position";
            _argCount = 0;
        }
        final RoomSQLiteQuery _statement = n0_2.d(_argCount, _sql);
        // The inverted test binds only when the chosen SQL has a placeholder. Inside it,
        // rootCategoryId cannot be null.
        if (!TextUtils.isEmpty(rootCategoryId)) {
            if (rootCategoryId == null) {
                _statement.bindNull(1);
            } else {
                _statement.bindString(1, rootCategoryId);
            }
        }
        // Unlike the path through getSolutionsByCategory, this helper opens no transaction of its
        // own.
        categoryDao.database.assertNotSuspendingTransaction();
        final Cursor _cursor = p7_2.g(categoryDao.database, _statement, false);
        try {
            // The row mapping repeats the one in queryCategoriesByLocale. A change to the table's
            // columns must be made in both loops.
            final int _cursorIndexOfId = v7_2.k(_cursor, "_id");
            final int _cursorIndexOfCategoryId = v7_2.k(_cursor, "categoryId");
            final int _cursorIndexOfParentCategoryId = v7_2.k(_cursor, "parentCategoryId");
            final int _cursorIndexOfTitle = v7_2.k(_cursor, "title");
            final int _cursorIndexOfDepartmentId = v7_2.k(_cursor, "departmentId");
            final int _cursorIndexOfArticlesCount = v7_2.k(_cursor, "articlesCount");
            final int _cursorIndexOfLogoUrl = v7_2.k(_cursor, "logoUrl");
            final int _cursorIndexOfDescription = v7_2.k(_cursor, "description");
            final int _cursorIndexOfTranslatedName = v7_2.k(_cursor, "translatedName");
            final int _cursorIndexOfSectionsCount = v7_2.k(_cursor, "sectionsCount");
            final int _cursorIndexOfRootCategId = v7_2.k(_cursor, "rootCategId");
            final int _cursorIndexOfPosition = v7_2.k(_cursor, "position");
            final int _cursorIndexOfLocale = v7_2.k(_cursor, "locale");
            final ArrayList<KBCategoryEntitiy> _result = new ArrayList<KBCategoryEntitiy>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final KBCategoryEntitiy _item;
                _item = new KBCategoryEntitiy();
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfId);
                _item.setRowId(_tmpRowId);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setId(_tmpId);
                final String _tmpParentCategoryId;
                if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
                    _tmpParentCategoryId = null;
                } else {
                    _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
                }
                _item.setParentCategoryId(_tmpParentCategoryId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setName(_tmpName);
                final String _tmpDepartmentId;
                if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
                    _tmpDepartmentId = null;
                } else {
                    _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
                }
                _item.setDepartmentId(_tmpDepartmentId);
                final String _tmpArticlesCount;
                if (_cursor.isNull(_cursorIndexOfArticlesCount)) {
                    _tmpArticlesCount = null;
                } else {
                    _tmpArticlesCount = _cursor.getString(_cursorIndexOfArticlesCount);
                }
                _item.setArticlesCount(_tmpArticlesCount);
                final String _tmpLogoUrl;
                if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                    _tmpLogoUrl = null;
                } else {
                    _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                }
                _item.setLogoUrl(_tmpLogoUrl);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _item.setDescription(_tmpDescription);
                final String _tmpTranslatedName;
                if (_cursor.isNull(_cursorIndexOfTranslatedName)) {
                    _tmpTranslatedName = null;
                } else {
                    _tmpTranslatedName = _cursor.getString(_cursorIndexOfTranslatedName);
                }
                _item.setTranslatedName(_tmpTranslatedName);
                final String _tmpSectionsCount;
                if (_cursor.isNull(_cursorIndexOfSectionsCount)) {
                    _tmpSectionsCount = null;
                } else {
                    _tmpSectionsCount = _cursor.getString(_cursorIndexOfSectionsCount);
                }
                _item.setSectionsCount(_tmpSectionsCount);
                final String _tmpRootCategId;
                if (_cursor.isNull(_cursorIndexOfRootCategId)) {
                    _tmpRootCategId = null;
                } else {
                    _tmpRootCategId = _cursor.getString(_cursorIndexOfRootCategId);
                }
                _item.setRootCategId(_tmpRootCategId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item.setPosition(_tmpPosition);
                final String _tmpLocale;
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _tmpLocale = null;
                } else {
                    _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
                }
                _item.setLocale(_tmpLocale);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the query are freed even when a getter or setter throws part way
            // through the rows.
            _cursor.close();
            _statement.release();
        }
    }
}
