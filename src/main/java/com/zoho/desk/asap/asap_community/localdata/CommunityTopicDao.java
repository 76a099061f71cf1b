/*
 * Builds SQL text for DeskCommunityTopic by appending an optional filter clause to a categoryId
 * condition, passes it to p7_2.g with the database of the TopicDaoImpl subclass, and reads each
 * row of the returned cursor through TopicDaoImpl.readEntity. Both instance methods treat the
 * label mostvoted by dropping the label from the filter.
 */
package com.zoho.desk.asap.asap_community.localdata;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.google.android.gms.internal.mlkit_vision_barcode.p7_2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public abstract class CommunityTopicDao {

    /**
     * UNREPLIEDPOSTS ignores label. Otherwise type Q&A with label hot gives " AND type='Q&A'  AND
     * label='HOT' ", with the label upper-cased; null type and label give an empty string.
     */
    public static String buildFilterClause(String type, String label) {
        if (Objects.equals(type, "UNREPLIEDPOSTS")) {
            return " AND commentCount == 0";
        } else {
            String result = "";
            // Quotes are doubled so the values stay inside their SQL literals
            result = type != null ? (result + " AND type='" + type.replace("'", "''") + "' ") : result;
            result = label != null ? (result + " AND label='" + label.toUpperCase(Locale.ROOT).replace("'", "''") + "' ") : result;
            return result;
        }
    }

    /**
     * A null categoryId yields bare NULL, and categoryId =NULL never matches in SQL, so such calls
     * touch no rows.
     */
    private static String categoryLiteral(String categoryId) {
        return categoryId == null ? "NULL" : "'" + categoryId.replace("'", "''") + "'";
    }

    public void deleteTopics(String categoryId, String type, String label) {
        String query = "DELETE from DeskCommunityTopic WHERE categoryId =" + categoryLiteral(categoryId);
        if (Objects.equals(label, "mostvoted")) {
            query += buildFilterClause(type, null);
        } else {
            query += buildFilterClause(type, label);
        }
        androidx.sqlite.db.SimpleSQLiteQuery rawQuery = new androidx.sqlite.db.SimpleSQLiteQuery(query);
        // The generated implementation holds the database
        RoomDatabase database = ((TopicDaoImpl) this).roomDatabase;
        database.assertNotSuspendingTransaction();
        Cursor cursor = p7_2.g(database, rawQuery, false);
        try {
            ArrayList topics = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                topics.add(TopicDaoImpl.readEntity(cursor));
            }
        } finally {
            cursor.close();
        }
    }

    public ArrayList getTopics(String categoryId, String type, String label) {
        String query = "SELECT * from DeskCommunityTopic WHERE categoryId =" + categoryLiteral(categoryId);
        if (Objects.equals(label, "mostvoted")) {
            query += buildFilterClause(type, null);
        } else {
            // Only this path adds ORDER BY latestCommentTime DESC, newest first; the mostvoted
            // path sets no order.
            query += (buildFilterClause(type, label) + " ORDER BY latestCommentTime DESC");
        }
        androidx.sqlite.db.SimpleSQLiteQuery rawQuery = new androidx.sqlite.db.SimpleSQLiteQuery(query);
        // The cast throws ClassCastException for any subclass other than TopicDaoImpl.
        RoomDatabase database = ((TopicDaoImpl) this).roomDatabase;
        database.assertNotSuspendingTransaction();
        Cursor cursor = p7_2.g(database, rawQuery, false);
        ArrayList topics;
        try {
            topics = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                topics.add(TopicDaoImpl.readEntity(cursor));
            }
        } finally {
            cursor.close();
        }
        return topics;
    }
}
