/*
 * Updates a help-desk community topic for kind 23, reusing EntityChangeAdapter's SET list and its
 * bindTopic. Any other kind throws when the statement is first acquired.
 */
package com.rennero.sellquick.sale_room_migration.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.asap_community.entities.TopicEntity;

/** Room update adapter picked by kind: 23 = a help-desk community topic, by its row. */
public final class EntityWriteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public EntityWriteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 23:
                return "UPDATE OR ABORT `DeskCommunityTopic` SET " + EntityChangeAdapter.TOPIC_SET + " WHERE `id` = ?";
            default:
                throw new IllegalArgumentException("no update of kind " + kind);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        TopicEntity topic = (TopicEntity) entity;
        EntityChangeAdapter.bindTopic(statement, topic);
        // bindTopic fills SET positions 1 to 28, so the row id at 29 is the WHERE `id`, equal to
        // the id set at position 1.
        statement.bindLong(29, topic.getRowId());
    }
}
