/*
 * Inserts a help-desk community category for kind 22, binding all 13 columns through
 * EntityUpdateAdapter.bindCategory. Any other kind throws when Room first acquires the statement.
 */
package com.rennero.sellquick.sale_room_migration.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;

/** Room insertion adapter picked by kind: 22 = a help-desk community category. */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public EntityInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 22:
                // The 13 listed columns match bindCategory's positions 1 to 13. nullif stores a
                // row id of 0 as NULL, and OR REPLACE swaps out any row whose unique key already
                // exists.
                return "INSERT OR REPLACE INTO `DeskCommunityCategory` (`id`,`photoUrl`,`lock`,`name`,`description`,`postCount`,"
                        + "`parentId`,`categoryId`,`commentCount`,`forumCount`,`isFollowing`,`followerCount`,`permissions`) "
                        + "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                throw new IllegalArgumentException("no insert of kind " + kind);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        EntityUpdateAdapter.bindCategory(statement, (CommunityCategoryEntity) entity);
    }
}
