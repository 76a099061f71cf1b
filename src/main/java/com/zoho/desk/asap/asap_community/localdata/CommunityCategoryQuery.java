/*
 * Runs a category query on demand as a Callable, mapping every row of the result into a
 * CommunityCategoryEntity and returning the rows as a list. The statement arrives through the
 * constructor, and the DAO contributes only its database, from which each call gets a fresh
 * cursor. queryType selects one of two branches whose mapping is the same, and finalize releases
 * the statement, since call() only closes its cursor.
 */
package com.zoho.desk.asap.asap_community.localdata;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.google.android.gms.internal.mlkit_vision_barcode.K7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.v7_2;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Can be passed wherever a Callable<List<CommunityCategoryEntity>> is expected; each call() gets a
 * new cursor, so repeated calls read the database afresh.
 */
public final class CommunityCategoryQuery implements Callable<List<CommunityCategoryEntity>> {
    /**
     * Used as is: this class binds nothing, so any arguments must already be set, and the
     * statement stays in use until finalize releases it.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Only its database field is read, to get the cursor; a null dao fails with
     * NullPointerException when call() runs.
     */
    public final CommunityCategoryDaoImpl dao;
    /**
     * 0 selects the first branch of call(); any other value, negative ones included, selects the
     * default branch.
     */
    public final int queryType;

    /**
     * Fields are assigned without any check, so problems with the arguments surface only when
     * call() runs.
     */
    public CommunityCategoryQuery(CommunityCategoryDaoImpl dao, RoomSQLiteQuery statement, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Gets a cursor for the stored statement, maps every row, closes the cursor and returns the
     * list. Unlike the DAO's own query methods, it leaves the statement unreleased, which finalize
     * takes care of.
     */
    @Override
    public List<CommunityCategoryEntity> call() {
        switch (queryType) {
            case 0:
                final List<CommunityCategoryEntity> _result;
                // Requested on the DAO's database, the same one the DAO's writes go to.
                final Cursor _cursor = p7_2.g(dao.database, statement, false);
                try {
                    // Column positions are looked up by name once per call and reused for every
                    // row, so the statement's column order does not matter.
                    final int _cursorIndexOfId = v7_2.k(_cursor, "id");
                    final int _cursorIndexOfPhotoUrl = v7_2.k(_cursor, "photoUrl");
                    final int _cursorIndexOfLocked = v7_2.k(_cursor, "lock");
                    final int _cursorIndexOfName = v7_2.k(_cursor, "name");
                    final int _cursorIndexOfDescription = v7_2.k(_cursor, "description");
                    final int _cursorIndexOfPostCount = v7_2.k(_cursor, "postCount");
                    final int _cursorIndexOfParentCategoryId = v7_2.k(_cursor, "parentId");
                    final int _cursorIndexOfCategoryId = v7_2.k(_cursor, "categoryId");
                    final int _cursorIndexOfCommentCount = v7_2.k(_cursor, "commentCount");
                    final int _cursorIndexOfForumCount = v7_2.k(_cursor, "forumCount");
                    final int _cursorIndexOfIsFollowing = v7_2.k(_cursor, "isFollowing");
                    final int _cursorIndexOfFollowerCount = v7_2.k(_cursor, "followerCount");
                    final int _cursorIndexOfPermissions = v7_2.k(_cursor, "permissions");
                    // Sized from the row count; an empty cursor gives an empty list, never null.
                    _result = new ArrayList<CommunityCategoryEntity>(_cursor.getCount());
                    // The loop starts before the first row, so each row is visited exactly once.
                    while (_cursor.moveToNext()) {
                        final CommunityCategoryEntity _item;
                        _item = new CommunityCategoryEntity();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // The integer id column fills the row id; the categoryId text below fills
                        // the entity's id.
                        _item.setRowId(_tmpId);
                        final String _tmpPhotoUrl;
                        // A NULL text cell becomes a null field rather than going through
                        // getString.
                        if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                            _tmpPhotoUrl = null;
                        } else {
                            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                        }
                        _item.setPhotoUrl(_tmpPhotoUrl);
                        final boolean _tmpLocked;
                        // The lock integer maps 0 to false and any nonzero value to true.
                        _tmpLocked = _cursor.getInt(_cursorIndexOfLocked) != 0;
                        _item.setLocked(_tmpLocked);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.setDescription(_tmpDescription);
                        final int _tmpPostCount;
                        // Counts are read with getInt alone, with no isNull check.
                        _tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
                        _item.setPostCount(_tmpPostCount);
                        final String _tmpParentCategoryId;
                        if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
                            _tmpParentCategoryId = null;
                        } else {
                            _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
                        }
                        // A null parent here marks a root category.
                        _item.setParentCategoryId(_tmpParentCategoryId);
                        final String _tmpId_1;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpId_1 = null;
                        } else {
                            _tmpId_1 = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        _item.setId(_tmpId_1);
                        final int _tmpCommentCount;
                        _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                        _item.setCommentCount(_tmpCommentCount);
                        final int _tmpSubForumCount;
                        _tmpSubForumCount = _cursor.getInt(_cursorIndexOfForumCount);
                        // forumCount fills the sub-forum count and followerCount fills the
                        // followers count.
                        _item.setSubForumCount(_tmpSubForumCount);
                        final boolean _tmpIsFollowing;
                        _tmpIsFollowing = _cursor.getInt(_cursorIndexOfIsFollowing) != 0;
                        _item.setFollowing(_tmpIsFollowing);
                        final int _tmpFollowersCount;
                        _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowerCount);
                        _item.setFollowersCount(_tmpFollowersCount);
                        final List<String> _tmpPermissions;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPermissions)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPermissions);
                        }
                        // The permissions text, null or not, is handed to K7_2.h and its list
                        // result stored unchanged.
                        _tmpPermissions = K7_2.h(_tmp);
                        _item.setPermissions(_tmpPermissions);
                        _result.add(_item);
                    }
                } finally {
                    // Only the cursor is closed; the statement outlives call() and is released in
                    // finalize.
                    _cursor.close();
                }
                // Returned after the finally block; if mapping throws, the exception leaves call()
                // once the cursor has closed, and no partial list is returned.
                return _result;
            // Every queryType other than 0 lands here; the mapping matches case 0 field for field,
            // with its own suffixed local names.
            default:
                final List<CommunityCategoryEntity> _result_1;
                // A second cursor variable is needed because case 0's locals share this switch
                // block's scope.
                final Cursor _cursor_1 = p7_2.g(dao.database, statement, false);
                try {
                    final int _cursorIndexOfId = v7_2.k(_cursor_1, "id");
                    final int _cursorIndexOfPhotoUrl = v7_2.k(_cursor_1, "photoUrl");
                    final int _cursorIndexOfLocked = v7_2.k(_cursor_1, "lock");
                    final int _cursorIndexOfName = v7_2.k(_cursor_1, "name");
                    final int _cursorIndexOfDescription = v7_2.k(_cursor_1, "description");
                    final int _cursorIndexOfPostCount = v7_2.k(_cursor_1, "postCount");
                    final int _cursorIndexOfParentCategoryId = v7_2.k(_cursor_1, "parentId");
                    final int _cursorIndexOfCategoryId = v7_2.k(_cursor_1, "categoryId");
                    final int _cursorIndexOfCommentCount = v7_2.k(_cursor_1, "commentCount");
                    final int _cursorIndexOfForumCount = v7_2.k(_cursor_1, "forumCount");
                    final int _cursorIndexOfIsFollowing = v7_2.k(_cursor_1, "isFollowing");
                    final int _cursorIndexOfFollowerCount = v7_2.k(_cursor_1, "followerCount");
                    final int _cursorIndexOfPermissions = v7_2.k(_cursor_1, "permissions");
                    // Empty results again give an empty list rather than null.
                    _result_1 = new ArrayList<CommunityCategoryEntity>(_cursor_1.getCount());
                    while (_cursor_1.moveToNext()) {
                        final CommunityCategoryEntity _item_1;
                        _item_1 = new CommunityCategoryEntity();
                        final int _tmpId_2;
                        // Row id from the integer id column, as in case 0.
                        _tmpId_2 = _cursor_1.getInt(_cursorIndexOfId);
                        _item_1.setRowId(_tmpId_2);
                        final String _tmpPhotoUrl_1;
                        if (_cursor_1.isNull(_cursorIndexOfPhotoUrl)) {
                            _tmpPhotoUrl_1 = null;
                        } else {
                            _tmpPhotoUrl_1 = _cursor_1.getString(_cursorIndexOfPhotoUrl);
                        }
                        _item_1.setPhotoUrl(_tmpPhotoUrl_1);
                        final boolean _tmpLocked_1;
                        // Nonzero lock values read as true.
                        _tmpLocked_1 = _cursor_1.getInt(_cursorIndexOfLocked) != 0;
                        _item_1.setLocked(_tmpLocked_1);
                        final String _tmpName_1;
                        if (_cursor_1.isNull(_cursorIndexOfName)) {
                            _tmpName_1 = null;
                        } else {
                            _tmpName_1 = _cursor_1.getString(_cursorIndexOfName);
                        }
                        _item_1.setName(_tmpName_1);
                        final String _tmpDescription_1;
                        if (_cursor_1.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription_1 = null;
                        } else {
                            _tmpDescription_1 = _cursor_1.getString(_cursorIndexOfDescription);
                        }
                        _item_1.setDescription(_tmpDescription_1);
                        final int _tmpPostCount_1;
                        _tmpPostCount_1 = _cursor_1.getInt(_cursorIndexOfPostCount);
                        _item_1.setPostCount(_tmpPostCount_1);
                        final String _tmpParentCategoryId_1;
                        if (_cursor_1.isNull(_cursorIndexOfParentCategoryId)) {
                            _tmpParentCategoryId_1 = null;
                        } else {
                            _tmpParentCategoryId_1 = _cursor_1.getString(_cursorIndexOfParentCategoryId);
                        }
                        _item_1.setParentCategoryId(_tmpParentCategoryId_1);
                        final String _tmpId_3;
                        if (_cursor_1.isNull(_cursorIndexOfCategoryId)) {
                            _tmpId_3 = null;
                        } else {
                            _tmpId_3 = _cursor_1.getString(_cursorIndexOfCategoryId);
                        }
                        // The categoryId text becomes the entity's id here too.
                        _item_1.setId(_tmpId_3);
                        final int _tmpCommentCount_1;
                        _tmpCommentCount_1 = _cursor_1.getInt(_cursorIndexOfCommentCount);
                        _item_1.setCommentCount(_tmpCommentCount_1);
                        final int _tmpSubForumCount_1;
                        _tmpSubForumCount_1 = _cursor_1.getInt(_cursorIndexOfForumCount);
                        _item_1.setSubForumCount(_tmpSubForumCount_1);
                        final boolean _tmpIsFollowing_1;
                        _tmpIsFollowing_1 = _cursor_1.getInt(_cursorIndexOfIsFollowing) != 0;
                        _item_1.setFollowing(_tmpIsFollowing_1);
                        final int _tmpFollowersCount_1;
                        _tmpFollowersCount_1 = _cursor_1.getInt(_cursorIndexOfFollowerCount);
                        _item_1.setFollowersCount(_tmpFollowersCount_1);
                        final List<String> _tmpPermissions_1;
                        final String _tmp_1;
                        if (_cursor_1.isNull(_cursorIndexOfPermissions)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor_1.getString(_cursorIndexOfPermissions);
                        }
                        // The permissions list again comes from K7_2.h applied to the raw text.
                        _tmpPermissions_1 = K7_2.h(_tmp_1);
                        _item_1.setPermissions(_tmpPermissions_1);
                        _result_1.add(_item_1);
                    }
                } finally {
                    // As in case 0, the statement stays unreleased here.
                    _cursor_1.close();
                }
                return _result_1;
        }
    }

    /**
     * Both cases release the statement, so it is given back whatever queryType holds. This runs
     * only when the garbage collector finalizes the object, not at a set point after call(), so
     * the statement stays held until then.
     */
    @Override
    public void finalize() {
        switch (queryType) {
            case 0:
                statement.release();
                break;
            default:
                statement.release();
                break;
        }
    }
}
