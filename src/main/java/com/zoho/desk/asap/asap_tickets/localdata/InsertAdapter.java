/*
 * Inserts a KB category row for kind 2 through Room's insertion adapter: createQuery picks the SQL
 * by kind, and bind fills its thirteen placeholders in column order. Any other kind makes
 * createQuery throw IllegalArgumentException.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;

/** Room insertion adapter of the help-desk caches, picked by kind: 2 = a KB category. */
public final class InsertAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public InsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 2:
                // nullif(?, 0) turns a rowId of 0 into NULL, so SQLite assigns a new _id. A rowId
                // of 7 instead makes INSERT OR REPLACE overwrite row 7.
                return "INSERT OR REPLACE INTO `KBCategoryDetails` (`_id`,`categoryId`,`parentCategoryId`,`title`,`departmentId`,"
                        + "`articlesCount`,`logoUrl`,`description`,`translatedName`,`sectionsCount`,`rootCategId`,`position`,`locale`) "
                        + "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                throw new IllegalArgumentException("no insert of kind " + kind);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement s, Object entity) {
        KBCategoryEntitiy c = (KBCategoryEntitiy) entity;
        s.bindLong(1, c.getRowId());
        // These ten values fill placeholders 2 to 11 in the INSERT's column order, so name goes
        // into title; position then takes 12 and locale 13.
        String[] texts = {c.getId(), c.getParentCategoryId(), c.getName(), c.getDepartmentId(), c.getArticlesCount(),
                c.getLogoUrl(), c.getDescription(), c.getTranslatedName(), c.getSectionsCount(), c.getRootCategId()};
        for (int i = 0; i < texts.length; i++) {
            text(s, i + 2, texts[i]);
        }
        s.bindLong(12, c.getPosition());
        text(s, 13, c.getLocale());
    }

    private static void text(SupportSQLiteStatement s, int index, String value) {
        if (value == null) {
            s.bindNull(index);
        } else {
            s.bindString(index, value);
        }
    }
}
