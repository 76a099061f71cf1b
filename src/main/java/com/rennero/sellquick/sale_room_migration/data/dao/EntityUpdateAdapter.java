/*
 * Builds UPDATE OR ABORT statements that rewrite a whole help-desk row matched by its row id, and
 * holds binding helpers shared across this package's adapters. Each bind fills the SET values from
 * position 1, then binds the row id again as the last parameter, for WHERE. EntityInsertAdapter
 * also binds through bindCategory.
 */
package com.rennero.sellquick.sale_room_migration.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;

/** Room update adapter picked by kind, each by its row: 21 = a help-desk community category, 23 = a ticket comment, 25 = a ticket thread. */
public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public EntityUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 21:
                return "UPDATE OR ABORT `DeskCommunityCategory` SET `id` = ?,`photoUrl` = ?,`lock` = ?,`name` = ?,`description` = ?,"
                        + "`postCount` = ?,`parentId` = ?,`categoryId` = ?,`commentCount` = ?,`forumCount` = ?,`isFollowing` = ?,"
                        + "`followerCount` = ?,`permissions` = ? WHERE `id` = ?";
            case 23:
                // replace puts " = ?" after each column that a comma follows, and the appended " =
                // ?" covers the last column. So `_id`,`commenterId`,… becomes `_id` =
                // ?,`commenterId` = ?,… ending in `attachment` = ?. That gives 12 SET parameters,
                // with the WHERE id at 13.
                return "UPDATE OR ABORT `DeskTicketComment` SET " + f_2.COMMENT_COLUMNS.replace("`,", "` = ?,") + " = ? WHERE `_id` = ?";
            case 25:
                return "UPDATE OR ABORT `DeskTicketThread` SET " + f_2.THREAD_COLUMNS.replace("`,", "` = ?,") + " = ? WHERE `_id` = ?";
            default:
                throw new IllegalArgumentException("no update of kind " + kind);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // Kinds 23 and 25 bind through f_2's insert helpers, whose order is the one
        // COMMENT_COLUMNS and THREAD_COLUMNS spell out. Any other kind is bound as a category.
        if (kind == 23) {
            f_2.bindComment(statement, (TicketCommentEntity) entity);
            statement.bindLong(13, ((TicketCommentEntity) entity).getRowId());
        } else if (kind == 25) {
            f_2.bindThread(statement, (TicketThreadEntity) entity);
            statement.bindLong(17, ((TicketThreadEntity) entity).getRowId());
        } else {
            CommunityCategoryEntity category = (CommunityCategoryEntity) entity;
            bindCategory(statement, category);
            // Parameter 14 is the WHERE `id`. It gets the same row id as parameter 1, so the row
            // keeps its id.
            statement.bindLong(14, category.getRowId());
        }
    }

    /** Binds a category's 13 columns in table order from position 1. */
    static void bindCategory(SupportSQLiteStatement statement, CommunityCategoryEntity category) {
        statement.bindLong(1, category.getRowId());
        bindText(statement, 2, category.getPhotoUrl());
        statement.bindLong(3, category.isLocked() ? 1 : 0);
        bindText(statement, 4, category.getName());
        bindText(statement, 5, category.getDescription());
        statement.bindLong(6, category.getPostCount());
        bindText(statement, 7, category.getParentCategoryId());
        // The entity's own id goes to the categoryId column, while its row id fills id.
        bindText(statement, 8, category.getId());
        statement.bindLong(9, category.getCommentCount());
        statement.bindLong(10, category.getSubForumCount());
        statement.bindLong(11, category.isFollowing() ? 1 : 0);
        statement.bindLong(12, category.getFollowersCount());
        bindText(statement, 13, category.getPermissions() == null ? null : new Gson().toJson(category.getPermissions()));
    }

    /**
     * bindString does not take null on Android, so a null value binds SQL NULL instead.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
