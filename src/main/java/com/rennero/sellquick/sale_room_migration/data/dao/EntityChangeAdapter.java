/*
 * Writes one help-desk community topic row with INSERT OR REPLACE through Room's update/delete
 * adapter API. Room's handle() acquires the kind-22 statement, binds it through bindTopic and runs
 * it. EntityWriteAdapter shares bindTopic and TOPIC_SET: its UPDATE sets the same 28 columns in
 * the same order and adds the row id as parameter 29. Text fields go through
 * EntityUpdateAdapter.bindText, and object fields are stored as Gson JSON.
 */
package com.rennero.sellquick.sale_room_migration.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;

/** Room write adapter whose handle() inserts, picked by kind: 22 = a help-desk community topic. */
public final class EntityChangeAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * These are the 28 SET assignments, in the order bindTopic binds them. EntityWriteAdapter
     * appends its WHERE clause after them, so the row id lands at parameter 29.
     */
    static final String TOPIC_SET = "`id` = ?,`topicId` = ?,`subject` = ?,`content` = ?,`status` = ?,`createdTime` = ?,"
            + "`isFollowing` = ?,`followersCount` = ?,`isVoted` = ?,`categoryId` = ?,`commentCount` = ?,`likeCount` = ?,"
            + "`viewCount` = ?,`type` = ?,`isDraft` = ?,`isLocked` = ?,`webUrl` = ?,`label` = ?,`latestCommentTime` = ?,"
            + "`lastCommenter` = ?,`bestCommentId` = ?,`tag` = ?,`attachments` = ?,`notifyMe` = ?,`creator` = ?,"
            + "`isDetailsFetched` = ?,`isSticky` = ?,`ticketMeta` = ?";

    public final int kind;

    public EntityChangeAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 22:
                // With no column list, the 28 selected values fill the table's columns in their
                // declared order, so bindTopic's order must match the table. nullif turns a row id
                // of 0 into NULL, and OR REPLACE deletes a row whose unique key clashes before
                // inserting.
                return "INSERT OR REPLACE INTO `DeskCommunityTopic` SELECT nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";
            default:
                // Thrown when Room first acquires the statement, not when the adapter is built.
                throw new IllegalArgumentException("no write of kind " + kind);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // A non-topic entity fails here with ClassCastException.
        bindTopic(statement, (TopicEntity) entity);
    }

    /** Binds a topic's 28 columns in table order from position 1. */
    static void bindTopic(SupportSQLiteStatement s, TopicEntity topic) {
        Gson gson = new Gson();
        s.bindLong(1, topic.getRowId());
        EntityUpdateAdapter.bindText(s, 2, topic.getId());
        EntityUpdateAdapter.bindText(s, 3, topic.getSubject());
        EntityUpdateAdapter.bindText(s, 4, topic.getContent());
        EntityUpdateAdapter.bindText(s, 5, topic.getStatus());
        EntityUpdateAdapter.bindText(s, 6, topic.getCreatedTime());
        s.bindLong(7, topic.isFollowing() ? 1 : 0);
        EntityUpdateAdapter.bindText(s, 8, topic.getFollowersCount());
        s.bindLong(9, topic.isVoted() ? 1 : 0);
        EntityUpdateAdapter.bindText(s, 10, topic.getCategoryId());
        EntityUpdateAdapter.bindText(s, 11, topic.getCommentCount());
        EntityUpdateAdapter.bindText(s, 12, topic.getLikeCount());
        EntityUpdateAdapter.bindText(s, 13, topic.getViewCount());
        EntityUpdateAdapter.bindText(s, 14, topic.getType());
        s.bindLong(15, topic.isDraft() ? 1 : 0);
        s.bindLong(16, topic.isLocked() ? 1 : 0);
        EntityUpdateAdapter.bindText(s, 17, topic.getWebUrl());
        EntityUpdateAdapter.bindText(s, 18, topic.getLabel());
        EntityUpdateAdapter.bindText(s, 19, topic.getLatestCommentTime());
        // Object fields are checked for null first, because Gson would otherwise write the text
        // null instead of a SQL NULL.
        EntityUpdateAdapter.bindText(s, 20, topic.getLastCommenter() == null ? null : gson.toJson(topic.getLastCommenter()));
        EntityUpdateAdapter.bindText(s, 21, topic.getBestCommentId());
        EntityUpdateAdapter.bindText(s, 22, topic.getTag() == null ? null : gson.toJson(topic.getTag()));
        EntityUpdateAdapter.bindText(s, 23, topic.getAttachments() == null ? null : gson.toJson(topic.getAttachments()));
        s.bindLong(24, topic.getNotifyMe() ? 1 : 0);
        EntityUpdateAdapter.bindText(s, 25, topic.getCreator() == null ? null : gson.toJson(topic.getCreator()));
        s.bindLong(26, topic.isDetailsFetched() ? 1 : 0);
        s.bindLong(27, topic.isSticky() ? 1 : 0);
        EntityUpdateAdapter.bindText(s, 28, topic.getTicket() == null ? null : gson.toJson(topic.getTicket()));
    }
}
