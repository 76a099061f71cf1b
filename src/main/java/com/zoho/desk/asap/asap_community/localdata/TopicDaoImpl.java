/*
 * Room data access for community topic rows stored in DeskCommunityTopic. Reads turn the current
 * Cursor row into a TopicEntity: text and integer columns are copied directly, 0/1 integers become
 * booleans, and the tag, attachments and ticketMeta JSON text is rebuilt through Gson. The two
 * overridden batch methods run the parent class's logic inside a single database transaction.
 * insert writes through the insert adapter inside its own transaction. The adapters and delete
 * statements are all built once in the constructor from the same RoomDatabase and kept for the
 * life of the object.
 */
package com.zoho.desk.asap.asap_community.localdata;

import android.database.Cursor;

import androidx.lifecycle.n0_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.rennero.sellquick.sale_room_migration.data.dao.EntityChangeAdapter;
import com.rennero.sellquick.sale_room_migration.data.dao.EntityWriteAdapter;
import com.google.android.gms.internal.mlkit_vision_barcode.K7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;
import com.google.android.gms.internal.mlkit_vision_barcode.v7_2;
import com.google.gson.Gson;
import com.zoho.desk.asap.api.response.CommunityTopicTicketMeta;
import com.zoho.desk.asap.asap_community.entities.TopicEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class TopicDaoImpl extends CommunityTopicDao {
        /**
         * Every transaction and query in this class runs against this database, and the adapters
         * and delete statements are built from it, so their work happens on the same connection
         * and transaction state.
         */
        public final RoomDatabase roomDatabase;
        /**
         * Built with id 1, which DeleteQueryStatement maps to deleting every row of
         * DeskCommunityTopic.
         */
        public final DeleteQueryStatement deleteAllStatement;
        /**
         * Built with id 0, the DeskCommunityTopic delete filtered by categoryId; the category must
         * be bound at index 1 before executing.
         */
        public final DeleteQueryStatement deleteByCategoryStatement;
        /**
         * Built with id 2, the DeskCommunityTopic delete filtered by topicId; the topic id must be
         * bound at index 1 before executing.
         */
        public final DeleteQueryStatement deleteByTopicStatement;
        public final EntityChangeAdapter insertAdapter;
        public final EntityWriteAdapter updateAdapter;

        /**
         * The adapter numbers 23 and 22 and the statement ids 0, 1 and 2 are passed as they stand.
         * A wrong statement id would compile a different table's DELETE.
         */
        public TopicDaoImpl(RoomDatabase room) {
            this.roomDatabase = room;
            this.updateAdapter = new EntityWriteAdapter(room, 23);
            this.insertAdapter = new EntityChangeAdapter(room, 22);
            this.deleteByCategoryStatement = new DeleteQueryStatement(room, 0);
            this.deleteAllStatement = new DeleteQueryStatement(room, 1);
            this.deleteByTopicStatement = new DeleteQueryStatement(room, 2);
        }

        /**
         * Reads the cursor's current row only: it never moves, closes or checks the cursor, so
         * positioning and closing stay with the caller. Each column is looked up with
         * getColumnIndex, which returns -1 when the projection lacks that column. A missing column
         * is skipped and leaves the field at whatever a new TopicEntity holds. So a query
         * selecting only topicId and subject still yields an entity with just those two fields
         * set.
         */
        public static TopicEntity readEntity(final Cursor cursor) {
            final int columnIndex = cursor.getColumnIndex("id");
            final int columnIndex2 = cursor.getColumnIndex("topicId");
            final int columnIndex3 = cursor.getColumnIndex("subject");
            final int columnIndex4 = cursor.getColumnIndex("content");
            final int columnIndex5 = cursor.getColumnIndex("status");
            final int columnIndex6 = cursor.getColumnIndex("createdTime");
            final int columnIndex7 = cursor.getColumnIndex("isFollowing");
            final int columnIndex8 = cursor.getColumnIndex("followersCount");
            final int columnIndex9 = cursor.getColumnIndex("isVoted");
            final int columnIndex10 = cursor.getColumnIndex("categoryId");
            final int columnIndex11 = cursor.getColumnIndex("commentCount");
            final int columnIndex12 = cursor.getColumnIndex("likeCount");
            final int columnIndex13 = cursor.getColumnIndex("viewCount");
            final int columnIndex14 = cursor.getColumnIndex("type");
            final int columnIndex15 = cursor.getColumnIndex("isDraft");
            final int columnIndex16 = cursor.getColumnIndex("isLocked");
            final int columnIndex17 = cursor.getColumnIndex("webUrl");
            final int columnIndex18 = cursor.getColumnIndex("label");
            final int columnIndex19 = cursor.getColumnIndex("latestCommentTime");
            final int columnIndex20 = cursor.getColumnIndex("lastCommenter");
            final int columnIndex21 = cursor.getColumnIndex("bestCommentId");
            final int columnIndex22 = cursor.getColumnIndex("tag");
            final int columnIndex23 = cursor.getColumnIndex("attachments");
            final int columnIndex24 = cursor.getColumnIndex("notifyMe");
            final int columnIndex25 = cursor.getColumnIndex("creator");
            final int columnIndex26 = cursor.getColumnIndex("isDetailsFetched");
            final int columnIndex27 = cursor.getColumnIndex("isSticky");
            final int columnIndex28 = cursor.getColumnIndex("ticketMeta");
            TopicEntity entity = new TopicEntity();
            if (columnIndex != -1) {
                // The database row id is read as an int with no null check, unlike the text
                // columns below.
                entity.setRowId(cursor.getInt(columnIndex));
            }
            if (columnIndex2 != -1) {
                // Text columns check isNull first, so a SQL NULL becomes a Java null instead of
                // going through getString.
                entity.setId(cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2));
            }
            if (columnIndex3 != -1) {
                entity.setSubject(cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3));
            }
            if (columnIndex4 != -1) {
                entity.setContent(cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4));
            }
            if (columnIndex5 != -1) {
                entity.setStatus(cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5));
            }
            if (columnIndex6 != -1) {
                entity.setCreatedTime(cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6));
            }
            if (columnIndex7 != -1) {
                // Booleans are stored as integers: 0 reads as false and any other value reads as
                // true, so 1 and 2 both give true.
                entity.setFollowing(cursor.getInt(columnIndex7) != 0);
            }
            if (columnIndex8 != -1) {
                entity.setFollowersCount(cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8));
            }
            if (columnIndex9 != -1) {
                entity.setVoted(cursor.getInt(columnIndex9) != 0);
            }
            if (columnIndex10 != -1) {
                entity.setCategoryId(cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10));
            }
            if (columnIndex11 != -1) {
                entity.setCommentCount(cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11));
            }
            if (columnIndex12 != -1) {
                entity.setLikeCount(cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12));
            }
            if (columnIndex13 != -1) {
                entity.setViewCount(cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13));
            }
            if (columnIndex14 != -1) {
                entity.setType(cursor.isNull(columnIndex14) ? null : cursor.getString(columnIndex14));
            }
            if (columnIndex15 != -1) {
                entity.setDraft(cursor.getInt(columnIndex15) != 0);
            }
            if (columnIndex16 != -1) {
                entity.setLocked(cursor.getInt(columnIndex16) != 0);
            }
            if (columnIndex17 != -1) {
                entity.setWebUrl(cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17));
            }
            if (columnIndex18 != -1) {
                entity.setLabel(cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18));
            }
            if (columnIndex19 != -1) {
                entity.setLatestCommentTime(cursor.isNull(columnIndex19) ? null : cursor.getString(columnIndex19));
            }
            if (columnIndex20 != -1) {
                entity.setLastCommenter(K7_2.b(cursor.isNull(columnIndex20) ? null : cursor.getString(columnIndex20)));
            }
            if (columnIndex21 != -1) {
                entity.setBestCommentId(cursor.isNull(columnIndex21) ? null : cursor.getString(columnIndex21));
            }
            if (columnIndex22 != -1) {
                String string = cursor.isNull(columnIndex22) ? null : cursor.getString(columnIndex22);
                // The tag column holds JSON text. The converter object's getType() gives the Type
                // Gson should rebuild, and the result is cast to List. A NULL column is passed to
                // Gson as null.
                Type type = new ListTypeConverter$Companion$restoreTags$1().getType();
                entity.setTag((List) new Gson().fromJson(string, type));
            }
            if (columnIndex23 != -1) {
                String string2 = cursor.isNull(columnIndex23) ? null : cursor.getString(columnIndex23);
                // Attachments follow the same JSON path as tags, with their own Type from the
                // restoreAttachments converter object.
                Type type2 = new ListTypeConverter$Companion$restoreAttachments$1().getType();
                entity.setAttachments((List) new Gson().fromJson(string2, type2));
            }
            if (columnIndex24 != -1) {
                entity.setNotifyMe(cursor.getInt(columnIndex24) != 0);
            }
            if (columnIndex25 != -1) {
                entity.setCreator(K7_2.b(cursor.isNull(columnIndex25) ? null : cursor.getString(columnIndex25)));
            }
            if (columnIndex26 != -1) {
                entity.setDetailsFetched(cursor.getInt(columnIndex26) != 0);
            }
            if (columnIndex27 != -1) {
                entity.setSticky(cursor.getInt(columnIndex27) != 0);
            }
            if (columnIndex28 != -1) {
                // ticketMeta is one JSON object rather than a list. Its Type comes from the
                // restoreTicket converter object, and the result is cast to
                // CommunityTopicTicketMeta.
                String string3 = cursor.isNull(columnIndex28) ? null : cursor.getString(columnIndex28);
                Type type3 = new ListTypeConverter$Companion$restoreTicket$1().getType();
                entity.setTicket((CommunityTopicTicketMeta) new Gson().fromJson(string3, type3));
            }
            return entity;
        }

        @Override // com.zoho.desk.asap.asap_community.localdata.CommunityTopicDao
        public final void deleteTopics(final String widgetType, final String categoryId, final String labelId) {
            this.roomDatabase.beginTransaction();
            try {
                super.deleteTopics(widgetType, categoryId, labelId);
                this.roomDatabase.setTransactionSuccessful();
            } finally {
                this.roomDatabase.endTransaction();
            }
        }

        @Override // com.zoho.desk.asap.asap_community.localdata.CommunityTopicDao
        public final ArrayList getTopics(final String widgetType, final String categoryId, final String labelId) {
            this.roomDatabase.beginTransaction();
            try {
                ArrayList topics = super.getTopics(widgetType, categoryId, labelId);
                this.roomDatabase.setTransactionSuccessful();
                return topics;
            } finally {
                this.roomDatabase.endTransaction();
            }
        }

        /**
         * assertNotSuspendingTransaction is Room's check that this blocking call is not made
         * inside a coroutine-based transaction, and it runs before a transaction is opened. The
         * adapter's write is committed only if handle returns normally, because only then is
         * setTransactionSuccessful reached.
         */
        public final void insert(final TopicEntity entity) {
            this.roomDatabase.assertNotSuspendingTransaction();
            this.roomDatabase.beginTransaction();
            try {
                this.insertAdapter.handle(entity);
                this.roomDatabase.setTransactionSuccessful();
            } finally {
                this.roomDatabase.endTransaction();
            }
        }

        public final TopicEntity getTopic(final String topicId) {
            TreeMap queryPool = RoomSQLiteQuery.queryPool;
            // One placeholder query. The RoomSQLiteQuery obtained here must be handed back with
            // release, which the finally block below does.
            RoomSQLiteQuery query = n0_2.d(1, "SELECT * from DeskCommunityTopic WHERE topicId =?");
            // A null topicId is bound as SQL NULL. Because "topicId = NULL" is never true in SQL,
            // a null argument matches no row, and the method returns null instead of failing.
            if (topicId == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, topicId);
            }
            // Fails fast if called inside a suspending transaction, before any cursor is opened.
            this.roomDatabase.assertNotSuspendingTransaction();
            // The cursor opened here is closed in the finally block whether the mapping succeeds
            // or throws.
            Cursor cursor = p7_2.g(this.roomDatabase, query, false);
            try {
                // The 28 column indexes are all looked up before any row is read, and they are
                // used without a -1 check. This relies on the SELECT * projection holding every
                // entity column, unlike readEntity.
                final int columnIndex = v7_2.k(cursor, "id");
                final int columnIndex2 = v7_2.k(cursor, "topicId");
                final int columnIndex3 = v7_2.k(cursor, "subject");
                final int columnIndex4 = v7_2.k(cursor, "content");
                final int columnIndex5 = v7_2.k(cursor, "status");
                final int columnIndex6 = v7_2.k(cursor, "createdTime");
                final int columnIndex7 = v7_2.k(cursor, "isFollowing");
                final int columnIndex8 = v7_2.k(cursor, "followersCount");
                final int columnIndex9 = v7_2.k(cursor, "isVoted");
                final int columnIndex10 = v7_2.k(cursor, "categoryId");
                final int columnIndex11 = v7_2.k(cursor, "commentCount");
                final int columnIndex12 = v7_2.k(cursor, "likeCount");
                final int columnIndex13 = v7_2.k(cursor, "viewCount");
                final int columnIndex14 = v7_2.k(cursor, "type");
                final int columnIndex15 = v7_2.k(cursor, "isDraft");
                final int columnIndex16 = v7_2.k(cursor, "isLocked");
                final int columnIndex17 = v7_2.k(cursor, "webUrl");
                final int columnIndex18 = v7_2.k(cursor, "label");
                final int columnIndex19 = v7_2.k(cursor, "latestCommentTime");
                final int columnIndex20 = v7_2.k(cursor, "lastCommenter");
                final int columnIndex21 = v7_2.k(cursor, "bestCommentId");
                final int columnIndex22 = v7_2.k(cursor, "tag");
                final int columnIndex23 = v7_2.k(cursor, "attachments");
                final int columnIndex24 = v7_2.k(cursor, "notifyMe");
                final int columnIndex25 = v7_2.k(cursor, "creator");
                final int columnIndex26 = v7_2.k(cursor, "isDetailsFetched");
                final int columnIndex27 = v7_2.k(cursor, "isSticky");
                final int columnIndex28 = v7_2.k(cursor, "ticketMeta");
                TopicEntity entity = null;
                // Only the first matching row is mapped. If topicId matches several rows, the rest
                // are ignored. If none match, entity stays null and null is returned.
                if (cursor.moveToFirst()) {
                    TopicEntity entity2 = new TopicEntity();
                    // The body copies the same fields as readEntity, with the same NULL-to-null
                    // handling for text and the same nonzero-is-true rule for booleans. Here every
                    // column is read unconditionally.
                    entity2.setRowId(cursor.getInt(columnIndex));
                    if (cursor.isNull(columnIndex2)) {
                        entity2.setId(null);
                    } else {
                        entity2.setId(cursor.getString(columnIndex2));
                    }
                    if (cursor.isNull(columnIndex3)) {
                        entity2.setSubject(null);
                    } else {
                        entity2.setSubject(cursor.getString(columnIndex3));
                    }
                    if (cursor.isNull(columnIndex4)) {
                        entity2.setContent(null);
                    } else {
                        entity2.setContent(cursor.getString(columnIndex4));
                    }
                    if (cursor.isNull(columnIndex5)) {
                        entity2.setStatus(null);
                    } else {
                        entity2.setStatus(cursor.getString(columnIndex5));
                    }
                    if (cursor.isNull(columnIndex6)) {
                        entity2.setCreatedTime(null);
                    } else {
                        entity2.setCreatedTime(cursor.getString(columnIndex6));
                    }
                    // Stored 0 reads as false; any other integer, such as 1, reads as true.
                    entity2.setFollowing(cursor.getInt(columnIndex7) != 0);
                    if (cursor.isNull(columnIndex8)) {
                        entity2.setFollowersCount(null);
                    } else {
                        entity2.setFollowersCount(cursor.getString(columnIndex8));
                    }
                    entity2.setVoted(cursor.getInt(columnIndex9) != 0);
                    if (cursor.isNull(columnIndex10)) {
                        entity2.setCategoryId(null);
                    } else {
                        entity2.setCategoryId(cursor.getString(columnIndex10));
                    }
                    if (cursor.isNull(columnIndex11)) {
                        entity2.setCommentCount(null);
                    } else {
                        entity2.setCommentCount(cursor.getString(columnIndex11));
                    }
                    if (cursor.isNull(columnIndex12)) {
                        entity2.setLikeCount(null);
                    } else {
                        entity2.setLikeCount(cursor.getString(columnIndex12));
                    }
                    if (cursor.isNull(columnIndex13)) {
                        entity2.setViewCount(null);
                    } else {
                        entity2.setViewCount(cursor.getString(columnIndex13));
                    }
                    if (cursor.isNull(columnIndex14)) {
                        entity2.setType(null);
                    } else {
                        entity2.setType(cursor.getString(columnIndex14));
                    }
                    entity2.setDraft(cursor.getInt(columnIndex15) != 0);
                    entity2.setLocked(cursor.getInt(columnIndex16) != 0);
                    if (cursor.isNull(columnIndex17)) {
                        entity2.setWebUrl(null);
                    } else {
                        entity2.setWebUrl(cursor.getString(columnIndex17));
                    }
                    if (cursor.isNull(columnIndex18)) {
                        entity2.setLabel(null);
                    } else {
                        entity2.setLabel(cursor.getString(columnIndex18));
                    }
                    if (cursor.isNull(columnIndex19)) {
                        entity2.setLatestCommentTime(null);
                    } else {
                        entity2.setLatestCommentTime(cursor.getString(columnIndex19));
                    }
                    entity2.setLastCommenter(K7_2.b(cursor.isNull(columnIndex20) ? null : cursor.getString(columnIndex20)));
                    if (cursor.isNull(columnIndex21)) {
                        entity2.setBestCommentId(null);
                    } else {
                        entity2.setBestCommentId(cursor.getString(columnIndex21));
                    }
                    // Tags, attachments and ticket metadata are rebuilt from JSON text with Gson,
                    // each with the Type from its converter object. A NULL column is passed to
                    // Gson as null.
                    String string = cursor.isNull(columnIndex22) ? null : cursor.getString(columnIndex22);
                    Type type = new ListTypeConverter$Companion$restoreTags$1().getType();
                    entity2.setTag((List) new Gson().fromJson(string, type));
                    String string2 = cursor.isNull(columnIndex23) ? null : cursor.getString(columnIndex23);
                    Type type2 = new ListTypeConverter$Companion$restoreAttachments$1().getType();
                    entity2.setAttachments((List) new Gson().fromJson(string2, type2));
                    entity2.setNotifyMe(cursor.getInt(columnIndex24) != 0);
                    entity2.setCreator(K7_2.b(cursor.isNull(columnIndex25) ? null : cursor.getString(columnIndex25)));
                    entity2.setDetailsFetched(cursor.getInt(columnIndex26) != 0);
                    entity2.setSticky(cursor.getInt(columnIndex27) != 0);
                    String string3 = cursor.isNull(columnIndex28) ? null : cursor.getString(columnIndex28);
                    Type type3 = new ListTypeConverter$Companion$restoreTicket$1().getType();
                    entity2.setTicket((CommunityTopicTicketMeta) new Gson().fromJson(string3, type3));
                    entity = entity2;
                }
                return entity;
            } finally {
                // The cursor is closed before the query is released, and both run even when
                // mapping throws, so the pooled query is always returned.
                cursor.close();
                query.release();
            }
        }
}
