/*
 * Looks up one field value's translation by api name, value and locale file, returning the first
 * matching row as a new entity, or null when none matches.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.zoho.desk.asap.asap_tickets.entities.TicketFieldValueTranslation;

/** Room side of MigrationDao. */
public final class MigrationDaoImpl extends MigrationDao {
    private final RoomDatabase db;

    public MigrationDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public TicketFieldValueTranslation getTicketFieldTranslationValue(String apiName, String value, String localeFile) {
        // The three arguments bind in order. A null argument matches no row, since SQL's = never
        // holds against NULL, so the result is null. Try-with-resources closes the cursor on every
        // path.
        try (Cursor c = db.query(new SimpleSQLiteQuery("SELECT apiName, value, prefixedValue, localeFile FROM TicketFieldValueTranslation "
                + "WHERE apiName = ? AND value = ? AND localeFile = ?", new Object[]{apiName, value, localeFile}))) {
            if (!c.moveToFirst()) {
                return null;
            }
            TicketFieldValueTranslation t = new TicketFieldValueTranslation();
            // Columns are read by position, so the indexes must follow the SELECT list's order.
            t.apiName = c.getString(0);
            t.value = c.getString(1);
            t.prefixedValue = c.getString(2);
            t.localeFile = c.getString(3);
            return t;
        }
    }
}
