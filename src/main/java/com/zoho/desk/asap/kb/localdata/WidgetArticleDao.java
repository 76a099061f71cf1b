/*
 * Stores and reads widget articles in the WidgetArticles table, where they are grouped by a
 * widgetType value. Inserts and both deletes run inside their own transaction on the RoomDatabase
 * given at construction, and commit only once the work finishes. getWidgetArticles runs a plain
 * query, maps every matching row to a KBWidgetsArticleEntity, and closes its cursor and query in
 * finally. The author and tags columns are read as text, and the shared DataConverter turns that
 * text into the entity's values.
 */
package com.zoho.desk.asap.kb.localdata;

import android.database.Cursor;

import androidx.lifecycle.n0_2;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.v7_2;
import com.zoho.desk.asap.asap_community.localdata.DeleteQueryStatement;
import com.zoho.desk.asap.kb.entities.DataConverter;
import com.zoho.desk.asap.kb.entities.KBWidgetsArticleEntity;

import java.util.ArrayList;
import java.util.List;

import k2.i_2;

public final class WidgetArticleDao extends ZDPWidgetArticleDAO {
    public final RoomDatabase database;
    public final androidx.work.impl.model.a_2 insertionAdapter;
    /**
     * A single converter is created per dao and reused for every row that getWidgetArticles maps.
     */
    public final DataConverter converter = new DataConverter();
    public final DeleteQueryStatement deleteByTypeStatement;
    public final DeleteQueryStatement deleteAllStatement;

    /**
     * The insertion adapter is given both this dao and the database. The integer arguments here
     * are passed through as written.
     */
    public WidgetArticleDao(RoomDatabase database2) {
        database = database2;
        insertionAdapter = new androidx.work.impl.model.a_2(this, database2, 24);
        deleteByTypeStatement = new DeleteQueryStatement(database2, 20);
        deleteAllStatement = new DeleteQueryStatement(database2, 21);
    }

    @Override
    public void insertWidgetArticles(ArrayList articleEntities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
            // every row in the list.
            insertionAdapter.insert(articleEntities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List getWidgetArticles(String widgetType) {
        // The query has no ORDER BY, so it does not fix the order of the returned articles.
        final String sql = "SELECT * from WidgetArticles WHERE widgetType =?";
        final RoomSQLiteQuery statement = n0_2.d(1, sql);
        // A null widgetType binds NULL. The test widgetType =NULL never holds in SQL, so the list
        // comes back empty.
        if (widgetType == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, widgetType);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = p7_2.g(database, statement, false);
        try {
            // Column names differ from the setters they feed: solution goes to setAnswer,
            // solutionId to setId, solutionTitle to setTitle, localeId to setLocale, and
            // disLikeVotes to setDislikeCount.
            final int _cursorIndexOfWidgetType = v7_2.k(cursor, "widgetType");
            final int _cursorIndexOfId = v7_2.k(cursor, "_id");
            final int _cursorIndexOfModifiedTime = v7_2.k(cursor, "modifiedTime");
            final int _cursorIndexOfAnswer = v7_2.k(cursor, "solution");
            final int _cursorIndexOfSummary = v7_2.k(cursor, "summary");
            final int _cursorIndexOfDislikeCount = v7_2.k(cursor, "disLikeVotes");
            final int _cursorIndexOfCreatedTime = v7_2.k(cursor, "createdTime");
            final int _cursorIndexOfLikeCount = v7_2.k(cursor, "likeVotes");
            final int _cursorIndexOfId2 = v7_2.k(cursor, "solutionId");
            final int _cursorIndexOfTitle = v7_2.k(cursor, "solutionTitle");
            final int _cursorIndexOfCategoryId = v7_2.k(cursor, "categoryId");
            final int _cursorIndexOfLikeOrDislike = v7_2.k(cursor, "likeOrDislike");
            final int _cursorIndexOfLocale = v7_2.k(cursor, "localeId");
            final int _cursorIndexOfPermalink = v7_2.k(cursor, "permaLink");
            final int _cursorIndexOfAuthor = v7_2.k(cursor, "author");
            final int _cursorIndexOfTags = v7_2.k(cursor, "tags");
            final int _cursorIndexOfWebUrl = v7_2.k(cursor, "webUrl");
            final int _cursorIndexOfCategoryName = v7_2.k(cursor, "categoryName");
            final int _cursorIndexOfRootCategoryId = v7_2.k(cursor, "rootCategoryId");
            // getCount only sizes the list's initial capacity, and one entity is added per row.
            final List<KBWidgetsArticleEntity> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final KBWidgetsArticleEntity _item = new KBWidgetsArticleEntity();
                final String _tmpWidgetType;
                if (cursor.isNull(_cursorIndexOfWidgetType)) {
                    _tmpWidgetType = null;
                } else {
                    _tmpWidgetType = cursor.getString(_cursorIndexOfWidgetType);
                }
                _item.setWidgetType(_tmpWidgetType);
                final int _tmpRowId;
                // _id, disLikeVotes, likeVotes and likeOrDislike are read as ints with no null
                // check. The other columns turn a NULL into a null string.
                _tmpRowId = cursor.getInt(_cursorIndexOfId);
                _item.setRowId(_tmpRowId);
                final String _tmpModifiedTime;
                if (cursor.isNull(_cursorIndexOfModifiedTime)) {
                    _tmpModifiedTime = null;
                } else {
                    _tmpModifiedTime = cursor.getString(_cursorIndexOfModifiedTime);
                }
                _item.setModifiedTime(_tmpModifiedTime);
                final String _tmpAnswer;
                if (cursor.isNull(_cursorIndexOfAnswer)) {
                    _tmpAnswer = null;
                } else {
                    _tmpAnswer = cursor.getString(_cursorIndexOfAnswer);
                }
                _item.setAnswer(_tmpAnswer);
                final String _tmpSummary;
                if (cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = cursor.getString(_cursorIndexOfSummary);
                }
                _item.setSummary(_tmpSummary);
                final int _tmpDislikeCount;
                _tmpDislikeCount = cursor.getInt(_cursorIndexOfDislikeCount);
                _item.setDislikeCount(_tmpDislikeCount);
                final String _tmpCreatedTime;
                if (cursor.isNull(_cursorIndexOfCreatedTime)) {
                    _tmpCreatedTime = null;
                } else {
                    _tmpCreatedTime = cursor.getString(_cursorIndexOfCreatedTime);
                }
                _item.setCreatedTime(_tmpCreatedTime);
                final int _tmpLikeCount;
                _tmpLikeCount = cursor.getInt(_cursorIndexOfLikeCount);
                _item.setLikeCount(_tmpLikeCount);
                final String _tmpId;
                if (cursor.isNull(_cursorIndexOfId2)) {
                    _tmpId = null;
                } else {
                    _tmpId = cursor.getString(_cursorIndexOfId2);
                }
                _item.setId(_tmpId);
                final String _tmpTitle;
                if (cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpCategoryId;
                if (cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategoryId(_tmpCategoryId);
                final int _tmpLikeOrDislike;
                _tmpLikeOrDislike = cursor.getInt(_cursorIndexOfLikeOrDislike);
                _item.setLikeOrDislike(_tmpLikeOrDislike);
                final String _tmpLocale;
                if (cursor.isNull(_cursorIndexOfLocale)) {
                    _tmpLocale = null;
                } else {
                    _tmpLocale = cursor.getString(_cursorIndexOfLocale);
                }
                _item.setLocale(_tmpLocale);
                final String _tmpPermalink;
                if (cursor.isNull(_cursorIndexOfPermalink)) {
                    _tmpPermalink = null;
                } else {
                    _tmpPermalink = cursor.getString(_cursorIndexOfPermalink);
                }
                _item.setPermalink(_tmpPermalink);
                final String _tmpAuthor;
                if (cursor.isNull(_cursorIndexOfAuthor)) {
                    _tmpAuthor = null;
                } else {
                    _tmpAuthor = cursor.getString(_cursorIndexOfAuthor);
                }
                // The raw author text goes through converter.toAuthor even when it is null. What a
                // null becomes is decided by the converter.
                _item.setAuthor(converter.toAuthor(_tmpAuthor));
                final String _tmpTags;
                if (cursor.isNull(_cursorIndexOfTags)) {
                    _tmpTags = null;
                } else {
                    _tmpTags = cursor.getString(_cursorIndexOfTags);
                }
                // Tags are also stored as one text column and rebuilt by converter.toTags on every
                // read.
                _item.setTags(converter.toTags(_tmpTags));
                final String _tmpWebUrl;
                if (cursor.isNull(_cursorIndexOfWebUrl)) {
                    _tmpWebUrl = null;
                } else {
                    _tmpWebUrl = cursor.getString(_cursorIndexOfWebUrl);
                }
                _item.setWebUrl(_tmpWebUrl);
                final String _tmpCategoryName;
                if (cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategoryName(_tmpCategoryName);
                final String _tmpRootCategoryId;
                if (cursor.isNull(_cursorIndexOfRootCategoryId)) {
                    _tmpRootCategoryId = null;
                } else {
                    _tmpRootCategoryId = cursor.getString(_cursorIndexOfRootCategoryId);
                }
                _item.setRootCategoryId(_tmpRootCategoryId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the query are freed on return and also when mapping a row throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void deleteWidgetArticles() {
        database.assertNotSuspendingTransaction();
        // This statement takes no parameters, and it is the one deleteAllStatement hands out.
        i_2 _stmt = new i_2(deleteAllStatement.acquire());
        database.beginTransaction();
        try {
            _stmt.m();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is returned after the transaction ends, even if execution threw.
            deleteAllStatement.release(_stmt.statement);
        }
    }

    /**
     * This overload removes only the rows for one widget type, through deleteByTypeStatement.
     */
    @Override
    public void deleteWidgetArticles(String widgetType) {
        database.assertNotSuspendingTransaction();
        i_2 _stmt = new i_2(deleteByTypeStatement.acquire());
        // The type goes into parameter 1. A null type takes a separate call, so no string is bound
        // for it.
        if (widgetType == null) {
            _stmt.I0(1);
        } else {
            _stmt.d0(1, widgetType);
        }

        database.beginTransaction();
        try {
            _stmt.m();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release happens in finally after endTransaction, so a failed delete still returns
            // the statement.
            deleteByTypeStatement.release(_stmt.statement);
        }
    }
}
