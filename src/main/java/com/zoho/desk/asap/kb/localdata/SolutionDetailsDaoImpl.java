/*
 * Serves cached knowledge-base solutions from the SolutionDetails table of a Room database.
 * Lookups are by id and locale, by category and locale, or by LIKE matching against summary,
 * solution and title text; writes are a batch insert or a single delete. Each read binds its
 * arguments in placeholder order, opens a cursor, resolves the same eighteen columns once, and
 * copies each row into a new KBArticleEntity. NULL text columns become Java null, and author and
 * tags text pass through the shared DataConverter. Both writes run inside a transaction on the
 * same database, so an exception leaves it unmarked and endTransaction rolls it back.
 */
package com.zoho.desk.asap.kb.localdata;

import android.database.Cursor;

import androidx.lifecycle.n0_2;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.work.impl.model.r_2;

import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.v7_2;
import com.zoho.desk.asap.asap_community.localdata.DeleteQueryStatement;
import com.zoho.desk.asap.kb.entities.DataConverter;
import com.zoho.desk.asap.kb.entities.KBArticleBaseEntity;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;

import java.util.ArrayList;

import k2.i_2;

public final class SolutionDetailsDaoImpl extends SolutionDetailsDaoBase {
  /**
   * Shared by every read to turn stored author and tags text into entity values; it is handed null
   * whenever either column is NULL, so toAuthor and toTags must accept null.
   */
  public final DataConverter converter = new DataConverter();

  /**
   * The single database behind every query and transaction here; each method calls
   * assertNotSuspendingTransaction on it before opening a cursor or beginning a transaction.
   */
  public final RoomDatabase database;

  /**
   * Writes the whole list in insertSolutions; it is built over the same database that
   * insertSolutions opens its transaction on.
   */
  public final androidx.work.impl.model.a_2 insertionAdapter;

  public final r_2 updateAdapter;

  /**
   * Supplies the statement that deleteSolution binds and runs; each acquire there is matched by a
   * release in its finally block, after the transaction has ended.
   */
  public final DeleteQueryStatement deleteStatement;

  public final DeleteQueryStatement deleteAllStatement;

  /**
   * All helpers are created eagerly over the one database passed in and held in final fields, so
   * an instance stays bound to that database; the integers passed to each helper are not read
   * anywhere in this class.
   */
  public SolutionDetailsDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.work.impl.model.a_2(this,database,23);
    this.updateAdapter = new r_2(this,database,12);
    this.deleteStatement = new DeleteQueryStatement(database, 16);
    this.deleteAllStatement = new DeleteQueryStatement(database, 17);
  }

  /**
   * Removes one solution by id inside its own transaction, using a statement taken from
   * deleteStatement, bound at parameter 1 and handed back in finally.
   */
  @Override
  public final void deleteSolution(String solutionId) {
    // The check comes before acquire, so a call the database rejects throws before any statement
    // is taken that would then need releasing.
    database.assertNotSuspendingTransaction();
    final i_2 _stmt = new i_2(deleteStatement.acquire());
    // A null id takes a separate binding branch from a non-null one; both bind parameter position
    // 1.
    if (solutionId == null) {
      _stmt.I0(1);
    } else {
      _stmt.d0(1, solutionId);
    }
    // The call on _stmt runs between beginTransaction and setTransactionSuccessful; if it throws,
    // success is never marked and endTransaction in finally rolls the delete back.
    database.beginTransaction();
    try {
      _stmt.m();
      database.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, and both sit in finally, so
      // they also run when the delete throws.
      database.endTransaction();
      deleteStatement.release(_stmt.statement);
    }
  }

  /**
   * Inserts the raw list in one transaction, so a batch is kept whole or, if insert throws before
   * setTransactionSuccessful, rolled back by endTransaction; element types are not checked here
   * because the ArrayList is raw.
   */
  @Override
  public final void insertSolutions(ArrayList solutions) {
    // Checked before beginTransaction, so a rejected call never opens a transaction it would then
    // have to end.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(solutions);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the first row matching both solutionId and localeId as a KBArticleEntity, or null when
   * none matches; any further matching rows are ignored because only moveToFirst is used.
   */
  @Override
  public final KBArticleEntity getSolution(String solutionId, String localeId) {
    // SELECT * returns the whole row; the lookups below name the eighteen columns that are copied
    // into the entity.
    final String _sql = "SELECT * FROM SolutionDetails WHERE solutionId = ? AND localeId = ?";
    // The 2 given with the SQL equals its count of ? placeholders; the later queries pass 5 and 8
    // in the same way.
    final RoomSQLiteQuery _statement = n0_2.d(2, _sql);
    int _argIndex = 1;
    // Binding null does not match NULL columns, because in SQL solutionId = NULL is never true; so
    // a null solutionId or localeId makes this method return null rather than a row.
    if (solutionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, solutionId);
    }
    _argIndex = 2;
    if (localeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localeId);
    }
    // The check comes after binding but before the cursor is opened, so a rejected call throws
    // without querying the database.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = p7_2.g(database, _statement, false);
    try {
      // Each column is looked up by its stored name once, before any row is read, and the
      // resulting ints are reused. The names do not all match the setters: solution feeds
      // setAnswer, disLikeVotes setDislikeCount, likeVotes setLikeCount, solutionId setId,
      // solutionTitle setTitle, localeId setLocale. Renaming a table column means changing these
      // strings.
      final int _cursorIndexOfRowId = v7_2.k(_cursor, "_id");
      final int _cursorIndexOfModifiedTime = v7_2.k(_cursor, "modifiedTime");
      final int _cursorIndexOfAnswer = v7_2.k(_cursor, "solution");
      final int _cursorIndexOfSummary = v7_2.k(_cursor, "summary");
      final int _cursorIndexOfDislikeCount = v7_2.k(_cursor, "disLikeVotes");
      final int _cursorIndexOfCreatedTime = v7_2.k(_cursor, "createdTime");
      final int _cursorIndexOfLikeCount = v7_2.k(_cursor, "likeVotes");
      final int _cursorIndexOfId = v7_2.k(_cursor, "solutionId");
      final int _cursorIndexOfTitle = v7_2.k(_cursor, "solutionTitle");
      final int _cursorIndexOfCategoryId = v7_2.k(_cursor, "categoryId");
      final int _cursorIndexOfLikeOrDislike = v7_2.k(_cursor, "likeOrDislike");
      final int _cursorIndexOfLocale = v7_2.k(_cursor, "localeId");
      final int _cursorIndexOfPermalink = v7_2.k(_cursor, "permaLink");
      final int _cursorIndexOfAuthor = v7_2.k(_cursor, "author");
      final int _cursorIndexOfTags = v7_2.k(_cursor, "tags");
      final int _cursorIndexOfWebUrl = v7_2.k(_cursor, "webUrl");
      final int _cursorIndexOfCategoryName = v7_2.k(_cursor, "categoryName");
      final int _cursorIndexOfRootCategoryId = v7_2.k(_cursor, "rootCategoryId");
      final KBArticleEntity _result;
      // moveToFirst is false on an empty cursor, and that is the only path on which _result is set
      // to null.
      if (_cursor.moveToFirst()) {
        _result = new KBArticleEntity();
        // rowId, the two vote counts and likeOrDislike are read straight as ints with no isNull
        // branch; the text columns below are checked first and copied as Java null when NULL.
        _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _result.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _result.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _result.setSummary(_tmpSummary);
        _result.setDislikeCount(_cursor.getInt(_cursorIndexOfDislikeCount));
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _result.setCreatedTime(_tmpCreatedTime);
        _result.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        _result.setLikeOrDislike(_cursor.getInt(_cursorIndexOfLikeOrDislike));
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _result.setLocale(_tmpLocale);
        final String _tmpPermalink;
        if (_cursor.isNull(_cursorIndexOfPermalink)) {
          _tmpPermalink = null;
        } else {
          _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
        }
        _result.setPermalink(_tmpPermalink);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthor);
        }
        // The raw author text, or null for a NULL column, goes through the shared converter rather
        // than straight onto the entity; tags below take the same path.
        _result.setAuthor(converter.toAuthor(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _result.setTags(converter.toTags(_tmp_1));
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _result.setWebUrl(_tmpWebUrl);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _result.setCategoryName(_tmpCategoryName);
        final String _tmpRootCategoryId;
        if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
          _tmpRootCategoryId = null;
        } else {
          _tmpRootCategoryId = _cursor.getString(_cursorIndexOfRootCategoryId);
        }
        _result.setRootCategoryId(_tmpRootCategoryId);
      } else {
        _result = null;
      }
      // The entity is returned from inside try, so the finally block still closes the cursor and
      // releases the query before the caller receives it.
      return _result;
    } finally {
      // Runs on every exit from the try, including a null result and an exception while copying
      // fields.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds rows in the given locale whose summary, solution or solutionTitle matches query by LIKE,
   * leaving out the row whose solutionId equals solutionId. The pattern is bound as given, so any
   * wildcards must already be in it: "%wifi%" matches text containing wifi, while "wifi" matches
   * only a value equal to it, ignoring ASCII case.
   */
  @Override
  public final ArrayList getSolutionsWithKeyword(String solutionId, String query, String localeId) {
    // Parentheses keep the three LIKE tests as one OR group, so the id and locale conditions apply
    // to every match; without them AND binds tighter, and only the solutionTitle test would be
    // filtered.
    final String _sql = "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ?) AND (solutionId!= ?)  AND (localeId = ?)";
    final RoomSQLiteQuery _statement = n0_2.d(5, _sql);
    // query fills placeholders 1 to 3, one per searched column, then solutionId fills 4 and
    // localeId fills 5, following the ? positions in _sql.
    int _argIndex = 1;
    // With a null query all three LIKE tests yield NULL, so the OR group is never true and the
    // result is an empty list; a null solutionId empties the result the same way, since solutionId
    // != NULL is never true.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (solutionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, solutionId);
    }
    _argIndex = 5;
    if (localeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localeId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = p7_2.g(database, _statement, false);
    try {
      final int _cursorIndexOfRowId = v7_2.k(_cursor, "_id");
      final int _cursorIndexOfModifiedTime = v7_2.k(_cursor, "modifiedTime");
      final int _cursorIndexOfAnswer = v7_2.k(_cursor, "solution");
      final int _cursorIndexOfSummary = v7_2.k(_cursor, "summary");
      final int _cursorIndexOfDislikeCount = v7_2.k(_cursor, "disLikeVotes");
      final int _cursorIndexOfCreatedTime = v7_2.k(_cursor, "createdTime");
      final int _cursorIndexOfLikeCount = v7_2.k(_cursor, "likeVotes");
      final int _cursorIndexOfId = v7_2.k(_cursor, "solutionId");
      final int _cursorIndexOfTitle = v7_2.k(_cursor, "solutionTitle");
      final int _cursorIndexOfCategoryId = v7_2.k(_cursor, "categoryId");
      final int _cursorIndexOfLikeOrDislike = v7_2.k(_cursor, "likeOrDislike");
      final int _cursorIndexOfLocale = v7_2.k(_cursor, "localeId");
      final int _cursorIndexOfPermalink = v7_2.k(_cursor, "permaLink");
      final int _cursorIndexOfAuthor = v7_2.k(_cursor, "author");
      final int _cursorIndexOfTags = v7_2.k(_cursor, "tags");
      final int _cursorIndexOfWebUrl = v7_2.k(_cursor, "webUrl");
      final int _cursorIndexOfCategoryName = v7_2.k(_cursor, "categoryName");
      final int _cursorIndexOfRootCategoryId = v7_2.k(_cursor, "rootCategoryId");
      // Presized to the cursor's row count and filled by moveToNext, which starts before the first
      // row, so no matches gives an empty list and never null. The items are KBArticleEntity,
      // although the list is typed by KBArticleBaseEntity.
      final ArrayList<KBArticleBaseEntity> _result = new ArrayList<KBArticleBaseEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KBArticleEntity _item;
        _item = new KBArticleEntity();
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _item.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        _item.setDislikeCount(_cursor.getInt(_cursorIndexOfDislikeCount));
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        _item.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        _item.setLikeOrDislike(_cursor.getInt(_cursorIndexOfLikeOrDislike));
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        final String _tmpPermalink;
        if (_cursor.isNull(_cursorIndexOfPermalink)) {
          _tmpPermalink = null;
        } else {
          _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
        }
        _item.setPermalink(_tmpPermalink);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(converter.toAuthor(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(converter.toTags(_tmp_1));
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _item.setWebUrl(_tmpWebUrl);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpRootCategoryId;
        if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
          _tmpRootCategoryId = null;
        } else {
          _tmpRootCategoryId = _cursor.getString(_cursorIndexOfRootCategoryId);
        }
        _item.setRootCategoryId(_tmpRootCategoryId);
        // Each row becomes its own entity, appended in cursor order; the SQL has no ORDER BY, so
        // that order is whatever SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // As in getSolution, an exception while mapping a row still closes the cursor and releases
      // the query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds rows in the given locale where summary, solution or solutionTitle matches either of two
   * LIKE patterns, excluding one id. The SQL tests no category column, so matches may come from
   * any category.
   */
  @Override
  public final ArrayList getSimilarSolutionsByCategory(String solutionName, String solutionWithoutSpace, String query, String localeId) {
    // The six LIKE tests form a single parenthesised OR group, and the id exclusion and the locale
    // test are ANDed onto the whole group.
    final String _sql = "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  OR solution LIKE ? OR solutionTitle LIKE ? OR summary LIKE ?  OR solution LIKE ? OR solutionTitle LIKE ?) AND (solutionId!= ?) AND (localeId = ?)";
    final RoomSQLiteQuery _statement = n0_2.d(8, _sql);
    // solutionWithoutSpace fills placeholders 1 to 3 and query fills 4 to 6, so a row matches when
    // any of its three text columns fits either pattern. For example, with "%abc%" and "%xyz%", a
    // summary containing only xyz is still returned.
    int _argIndex = 1;
    // If only one pattern is null, its three tests yield NULL but the other three can still match,
    // because NULL OR true is true; when both are null, the result is an empty list.
    if (solutionWithoutSpace == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, solutionWithoutSpace);
    }
    _argIndex = 2;
    if (solutionWithoutSpace == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, solutionWithoutSpace);
    }
    _argIndex = 3;
    if (solutionWithoutSpace == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, solutionWithoutSpace);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 6;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // solutionName is bound to the solutionId != ? slot, so the excluded row is the one whose
    // solutionId equals solutionName; a null solutionName makes the condition never true and
    // empties the result.
    _argIndex = 7;
    if (solutionName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, solutionName);
    }
    _argIndex = 8;
    if (localeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localeId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = p7_2.g(database, _statement, false);
    try {
      final int _cursorIndexOfRowId = v7_2.k(_cursor, "_id");
      final int _cursorIndexOfModifiedTime = v7_2.k(_cursor, "modifiedTime");
      final int _cursorIndexOfAnswer = v7_2.k(_cursor, "solution");
      final int _cursorIndexOfSummary = v7_2.k(_cursor, "summary");
      final int _cursorIndexOfDislikeCount = v7_2.k(_cursor, "disLikeVotes");
      final int _cursorIndexOfCreatedTime = v7_2.k(_cursor, "createdTime");
      final int _cursorIndexOfLikeCount = v7_2.k(_cursor, "likeVotes");
      final int _cursorIndexOfId = v7_2.k(_cursor, "solutionId");
      final int _cursorIndexOfTitle = v7_2.k(_cursor, "solutionTitle");
      final int _cursorIndexOfCategoryId = v7_2.k(_cursor, "categoryId");
      final int _cursorIndexOfLikeOrDislike = v7_2.k(_cursor, "likeOrDislike");
      final int _cursorIndexOfLocale = v7_2.k(_cursor, "localeId");
      final int _cursorIndexOfPermalink = v7_2.k(_cursor, "permaLink");
      final int _cursorIndexOfAuthor = v7_2.k(_cursor, "author");
      final int _cursorIndexOfTags = v7_2.k(_cursor, "tags");
      final int _cursorIndexOfWebUrl = v7_2.k(_cursor, "webUrl");
      final int _cursorIndexOfCategoryName = v7_2.k(_cursor, "categoryName");
      final int _cursorIndexOfRootCategoryId = v7_2.k(_cursor, "rootCategoryId");
      // As in getSolutionsWithKeyword, the list starts empty at the cursor's size and is returned
      // even when no row matches.
      final ArrayList<KBArticleBaseEntity> _result = new ArrayList<KBArticleBaseEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KBArticleEntity _item;
        _item = new KBArticleEntity();
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _item.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        _item.setDislikeCount(_cursor.getInt(_cursorIndexOfDislikeCount));
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        _item.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        _item.setLikeOrDislike(_cursor.getInt(_cursorIndexOfLikeOrDislike));
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        final String _tmpPermalink;
        if (_cursor.isNull(_cursorIndexOfPermalink)) {
          _tmpPermalink = null;
        } else {
          _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
        }
        _item.setPermalink(_tmpPermalink);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(converter.toAuthor(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(converter.toTags(_tmp_1));
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _item.setWebUrl(_tmpWebUrl);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpRootCategoryId;
        if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
          _tmpRootCategoryId = null;
        } else {
          _tmpRootCategoryId = _cursor.getString(_cursorIndexOfRootCategoryId);
        }
        _item.setRootCategoryId(_tmpRootCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Frees the cursor and query whether the loop finishes or a field read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every row whose categoryId and localeId equal the arguments, with no exclusion and no
   * LIKE; a null for either argument gives an empty list, since = NULL is never true.
   */
  @Override
  public final ArrayList getSolutionsByCategory(String categoryId, String localeId) {
    // Plain equality with no wildcard handling, so categoryId must equal the stored text exactly.
    final String _sql = "SELECT * FROM SolutionDetails WHERE categoryId = ? AND localeId = ?";
    final RoomSQLiteQuery _statement = n0_2.d(2, _sql);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (localeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localeId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = p7_2.g(database, _statement, false);
    try {
      final int _cursorIndexOfRowId = v7_2.k(_cursor, "_id");
      final int _cursorIndexOfModifiedTime = v7_2.k(_cursor, "modifiedTime");
      final int _cursorIndexOfAnswer = v7_2.k(_cursor, "solution");
      final int _cursorIndexOfSummary = v7_2.k(_cursor, "summary");
      final int _cursorIndexOfDislikeCount = v7_2.k(_cursor, "disLikeVotes");
      final int _cursorIndexOfCreatedTime = v7_2.k(_cursor, "createdTime");
      final int _cursorIndexOfLikeCount = v7_2.k(_cursor, "likeVotes");
      final int _cursorIndexOfId = v7_2.k(_cursor, "solutionId");
      final int _cursorIndexOfTitle = v7_2.k(_cursor, "solutionTitle");
      final int _cursorIndexOfCategoryId = v7_2.k(_cursor, "categoryId");
      final int _cursorIndexOfLikeOrDislike = v7_2.k(_cursor, "likeOrDislike");
      final int _cursorIndexOfLocale = v7_2.k(_cursor, "localeId");
      final int _cursorIndexOfPermalink = v7_2.k(_cursor, "permaLink");
      final int _cursorIndexOfAuthor = v7_2.k(_cursor, "author");
      final int _cursorIndexOfTags = v7_2.k(_cursor, "tags");
      final int _cursorIndexOfWebUrl = v7_2.k(_cursor, "webUrl");
      final int _cursorIndexOfCategoryName = v7_2.k(_cursor, "categoryName");
      final int _cursorIndexOfRootCategoryId = v7_2.k(_cursor, "rootCategoryId");
      // The same field-by-field copy appears in all four reads, so a column added to the mapping
      // in one of them is not picked up by the others.
      final ArrayList<KBArticleBaseEntity> _result = new ArrayList<KBArticleBaseEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KBArticleEntity _item;
        _item = new KBArticleEntity();
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _item.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        _item.setDislikeCount(_cursor.getInt(_cursorIndexOfDislikeCount));
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        _item.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        _item.setLikeOrDislike(_cursor.getInt(_cursorIndexOfLikeOrDislike));
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        final String _tmpPermalink;
        if (_cursor.isNull(_cursorIndexOfPermalink)) {
          _tmpPermalink = null;
        } else {
          _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
        }
        _item.setPermalink(_tmpPermalink);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(converter.toAuthor(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        // The tags text goes through converter.toTags, which receives null for a NULL column just
        // as toAuthor does above.
        _item.setTags(converter.toTags(_tmp_1));
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _item.setWebUrl(_tmpWebUrl);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpRootCategoryId;
        if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
          _tmpRootCategoryId = null;
        } else {
          _tmpRootCategoryId = _cursor.getString(_cursorIndexOfRootCategoryId);
        }
        _item.setRootCategoryId(_tmpRootCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released after the list is built or a row fails,
      // leaving neither open when the method exits.
      _cursor.close();
      _statement.release();
    }
  }
}
