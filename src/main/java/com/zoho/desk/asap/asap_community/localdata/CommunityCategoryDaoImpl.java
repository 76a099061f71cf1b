/*
 * Reads and writes rows of the DeskCommunityCategory table and turns each row into a
 * CommunityCategoryEntity column by column. Each query binds its argument, gets a cursor from
 * p7_2.g on the shared RoomDatabase, maps the rows, and in finally closes the cursor and releases
 * the statement. Writes run in transactions on that same database: deleteAll through an acquired
 * shared statement, updateCategory through the update adapter, and updatePostCount by chaining
 * findByCategoryId and updateCategory up the parent chain inside one outer transaction. The two
 * list queries return only categories whose postCount is above zero.
 */
package com.zoho.desk.asap.asap_community.localdata;

import android.database.Cursor;

import androidx.lifecycle.n0_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.android.gms.internal.mlkit_vision_barcode.K7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.v7_2;
import com.rennero.sellquick.restaurant.order_type.data.SharedStatement;
import com.rennero.sellquick.sale_room_migration.data.dao.EntityInsertAdapter;
import com.rennero.sellquick.sale_room_migration.data.dao.EntityUpdateAdapter;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;

import java.util.ArrayList;
import java.util.List;

import k2.i_2;

/**
 * Implements CommunityCategoryDAO; DeskCommunityDatabase_Impl creates one instance on the first
 * deskCommunityCategoryDAO() call and returns that instance from then on.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommunityCategoryDaoImpl extends CommunityCategoryDAO {
    // Every method goes through this database: reads get their cursors from it and writes begin
    // and end its transactions, which is what lets updatePostCount nest updateCategory inside its
    // own transaction.
    public final RoomDatabase database;

    public final EntityInsertAdapter insertAdapter;

    public final EntityUpdateAdapter updateAdapter;

    // Acquired at the start of each deleteAll and handed back in its finally block, so it is not
    // held between calls.
    public final SharedStatement deleteAllStatement;

    // All helpers are built on the one database passed in, so any write they make joins whatever
    // transaction is open on it at the time.
    public CommunityCategoryDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertAdapter(__db, 22);
        this.updateAdapter = new EntityUpdateAdapter(__db, 21);
        this.deleteAllStatement = new SharedStatement(__db, 29);
    }

    // Returns the first row whose categoryId equals id, or null when there is none. A null id is
    // bound as NULL, and since categoryId = NULL is never true in SQL, such a call returns null.
    @Override
    public CommunityCategoryEntity findByCategoryId(final String id) {
        final String _sql = "SELECT * FROM DeskCommunityCategory WHERE categoryId = ?";
        final RoomSQLiteQuery _statement = n0_2.d(1, _sql);
        // SQLite numbers placeholders from 1, so this index fills the single ? in the query.
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = p7_2.g(database, _statement, false);
        try {
            // Each column index is looked up once by name before mapping and reused by the getters
            // below, so the mapping does not depend on the table's column order.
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
            final CommunityCategoryEntity _result;
            // Only the first matching row is mapped; any later rows with the same categoryId are
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = new CommunityCategoryEntity();
                final int _tmpId;
                // The integer id column becomes the row id, while the categoryId text further down
                // becomes the entity's id; the two are easy to mix up when changing the mapping.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setRowId(_tmpId);
                final String _tmpPhotoUrl;
                // Text columns are checked with isNull first, so a NULL cell becomes a null field
                // instead of being read through getString.
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null;
                } else {
                    _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                }
                _result.setPhotoUrl(_tmpPhotoUrl);
                final boolean _tmpLocked;
                // The flag is stored as an integer: 0 gives false and any other value, 1 or 2
                // alike, gives true.
                _tmpLocked = _cursor.getInt(_cursorIndexOfLocked) != 0;
                _result.setLocked(_tmpLocked);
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
                final int _tmpPostCount;
                // Count columns go straight to getInt with no isNull check, unlike the text
                // columns around them.
                _tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
                _result.setPostCount(_tmpPostCount);
                final String _tmpParentCategoryId;
                if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
                    _tmpParentCategoryId = null;
                } else {
                    _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
                }
                // A null parent marks a root category: getRootCategories selects exactly these
                // rows, and updatePostCount stops climbing when it reaches one.
                _result.setParentCategoryId(_tmpParentCategoryId);
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpId_1 = null;
                } else {
                    _tmpId_1 = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _result.setId(_tmpId_1);
                final int _tmpCommentCount;
                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                _result.setCommentCount(_tmpCommentCount);
                final int _tmpSubForumCount;
                // The forumCount column fills the sub-forum count, and followerCount below fills
                // the followers count; column and setter names differ.
                _tmpSubForumCount = _cursor.getInt(_cursorIndexOfForumCount);
                _result.setSubForumCount(_tmpSubForumCount);
                final boolean _tmpIsFollowing;
                _tmpIsFollowing = _cursor.getInt(_cursorIndexOfIsFollowing) != 0;
                _result.setFollowing(_tmpIsFollowing);
                final int _tmpFollowersCount;
                _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowerCount);
                _result.setFollowersCount(_tmpFollowersCount);
                final List<String> _tmpPermissions;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPermissions)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPermissions);
                }
                // The raw permissions text, null included, goes to K7_2.h, and the List<String> it
                // returns is stored on the entity unchanged.
                _tmpPermissions = K7_2.h(_tmp);
                _result.setPermissions(_tmpPermissions);
            } else {
                // No matching row gives null, so callers such as updatePostCount must check the
                // result before use.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before statement.release(), and both run even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Acquires the statement from deleteAllStatement and calls m() on it inside a transaction of
    // its own; the statement is given back even if that call throws.
    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        final i_2 _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.m();
            // Reached only if m() returns without throwing; otherwise endTransaction closes a
            // transaction that was never marked successful, and its changes are rolled back.
            database.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement is released, and both steps run on
            // success and failure alike.
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    // Hands the entity to updateAdapter inside a transaction. When updatePostCount calls it, this
    // transaction nests inside the outer one, so the update only commits once the outermost
    // transaction ends successfully.
    @Override
    public void updateCategory(final CommunityCategoryEntity categoryToUpdate) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(categoryToUpdate);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Moves the post count of one category by one and repeats the step for each ancestor found
    // through parentId, all under one outer transaction. Example: incrementing C with postCount 4,
    // whose parent B has 10 and whose root A has 20, stores C 5, B 11 and A 21 across three nested
    // calls. An unknown categoryId changes nothing.
    @Override
    public void updatePostCount(final String categoryId, final Boolean shouldIncrement) {
        database.beginTransaction();
        try {
            final CommunityCategoryEntity category = findByCategoryId(categoryId);
            if (category != null) {
                // shouldIncrement is unboxed here, so a null value throws NullPointerException,
                // but only once a category has been found. The count is not clamped: decrementing
                // 0 stores -1, and the postCount > 0 filters then hide that category.
                category.setPostCount(category.getPostCount() + (shouldIncrement ? 1 : -1));
                updateCategory(category);
                // Propagate the change up the category tree
                if (category.getParentCategoryId() != null) {
                    // Each level opens its own nested transaction, so the recursion runs as many
                    // levels deep as there are ancestors above the starting category.
                    updatePostCount(category.getParentCategoryId(), shouldIncrement);
                }
            }
            // Marked successful even when no category matched, so an unknown id ends the
            // transaction normally.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Lists categories with no parent and a postCount above zero; roots with 0 or fewer posts are
    // left out. An empty result is an empty list, not null.
    @Override
    public ArrayList<CommunityCategoryEntity> getRootCategories() {
        final String _sql = "SELECT * FROM DeskCommunityCategory WHERE parentId IS NULL AND postCount > 0";
        final RoomSQLiteQuery _statement = n0_2.d(0, _sql);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = p7_2.g(database, _statement, false);
        try {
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
            // The list is sized from the row count up front, so adding every row never has to grow
            // it.
            final ArrayList<CommunityCategoryEntity> _result = new ArrayList<CommunityCategoryEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and the
            // loop body never runs for an empty result.
            while (_cursor.moveToNext()) {
                final CommunityCategoryEntity _item;
                _item = new CommunityCategoryEntity();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setRowId(_tmpId);
                final String _tmpPhotoUrl;
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null;
                } else {
                    _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                }
                _item.setPhotoUrl(_tmpPhotoUrl);
                final boolean _tmpLocked;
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
                _tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
                _item.setPostCount(_tmpPostCount);
                final String _tmpParentCategoryId;
                if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
                    _tmpParentCategoryId = null;
                } else {
                    _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
                }
                _item.setParentCategoryId(_tmpParentCategoryId);
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpId_1 = null;
                } else {
                    _tmpId_1 = _cursor.getString(_cursorIndexOfCategoryId);
                }
                // As in findByCategoryId, the categoryId text becomes the entity's id, not its row
                // id.
                _item.setId(_tmpId_1);
                final int _tmpCommentCount;
                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                _item.setCommentCount(_tmpCommentCount);
                final int _tmpSubForumCount;
                _tmpSubForumCount = _cursor.getInt(_cursorIndexOfForumCount);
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
                _tmpPermissions = K7_2.h(_tmp);
                _item.setPermissions(_tmpPermissions);
                // Rows are appended in cursor order; the query has no ORDER BY, so that order is
                // whatever SQLite returns.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Lists direct children of parentId whose postCount is above zero; deeper descendants are not
    // included. A null parentId is bound as NULL, which matches no row under parentId = ?, so the
    // result is empty; root categories come from getRootCategories instead.
    @Override
    public ArrayList<CommunityCategoryEntity> getSubCategories(final String parentId) {
        final String _sql = "SELECT * FROM DeskCommunityCategory WHERE parentId = ? AND postCount > 0";
        final RoomSQLiteQuery _statement = n0_2.d(1, _sql);
        int _argIndex = 1;
        if (parentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentId);
        }
        database.assertNotSuspendingTransaction();
        // The cursor is requested only after the argument is bound, since the statement must be
        // complete when the query runs.
        final Cursor _cursor = p7_2.g(database, _statement, false);
        try {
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
            final ArrayList<CommunityCategoryEntity> _result = new ArrayList<CommunityCategoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CommunityCategoryEntity _item;
                _item = new CommunityCategoryEntity();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setRowId(_tmpId);
                final String _tmpPhotoUrl;
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null;
                } else {
                    _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                }
                _item.setPhotoUrl(_tmpPhotoUrl);
                final boolean _tmpLocked;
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
                _tmpPostCount = _cursor.getInt(_cursorIndexOfPostCount);
                _item.setPostCount(_tmpPostCount);
                final String _tmpParentCategoryId;
                if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
                    _tmpParentCategoryId = null;
                } else {
                    _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
                }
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
                _tmpPermissions = K7_2.h(_tmp);
                _item.setPermissions(_tmpPermissions);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
