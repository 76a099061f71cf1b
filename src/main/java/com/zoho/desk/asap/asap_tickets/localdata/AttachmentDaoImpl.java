/*
 * Reads one field label translation for an api name and locale file, copying the first matching
 * row into a new entity, or returning null when no row matches.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zoho.desk.asap.asap_tickets.entities.TicketFieldLabelTranslation;

/** Room side of AttachmentDao. */
public final class AttachmentDaoImpl extends AttachmentDao {
    private final RoomDatabase db;

    public AttachmentDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public TicketFieldLabelTranslation getTicketFieldTranslationValue(String apiName, String localeFile) {
        // The table has no key, so duplicate pairs can exist and only the first row is returned;
        // try-with-resources closes the cursor on each return.
        try (Cursor c = db.query(new SimpleSQLiteQuery(
                "SELECT apiName, fieldLabel, localeFile FROM TicketFieldLabelTranslation WHERE apiName = ? AND localeFile = ?",
                new Object[]{apiName, localeFile}))) {
            if (!c.moveToFirst()) {
                return null;
            }
            TicketFieldLabelTranslation t = new TicketFieldLabelTranslation();
            // Indexes 0 to 2 follow the SELECT list's order.
            t.apiName = c.getString(0);
            t.fieldLabel = c.getString(1);
            t.localeFile = c.getString(2);
            return t;
        }
    }
}
