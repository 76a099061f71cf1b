/*
 * Room insertion adapter that writes knowledge-base article entities into one of two tables,
 * chosen by the kind given at construction. createQuery returns an INSERT OR REPLACE with 18
 * placeholders for kind 23 or 19 placeholders for kind 24. bind fills them through the static
 * bindArticle, which r_2 also calls for its update. The DataConverter is taken from whichever DAO
 * is passed in and turns author and tags into text.
 */
package androidx.work.impl.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.kb.entities.DataConverter;
import com.zoho.desk.asap.kb.entities.KBArticleBaseEntity;
import com.zoho.desk.asap.kb.entities.KBWidgetsArticleEntity;
import com.zoho.desk.asap.kb.localdata.SolutionDetailsDaoImpl;
import com.zoho.desk.asap.kb.localdata.WidgetArticleDao;

/**
 * Room insertion adapter of a DAO that converts with its DataConverter, picked by kind: 23 = a KB article
 * (SolutionDetails), 24 = a KB home-widget article (WidgetArticles).
 */
public final class a_2 extends EntityInsertionAdapter<Object> {
    /**
     * Shared by both inserts, and its order must match the positions bindArticle uses: `_id` is 1
     * and `rootCategoryId` is 18.
     */
    static final String ARTICLE_COLUMNS = "`_id`,`modifiedTime`,`solution`,`summary`,`disLikeVotes`,`createdTime`,`likeVotes`,"
            + "`solutionId`,`solutionTitle`,`categoryId`,`likeOrDislike`,`localeId`,`permaLink`,`author`,`tags`,`webUrl`,"
            + "`categoryName`,`rootCategoryId`";

    private final DataConverter converter;
    public final int kind;

    public a_2(Object dao, RoomDatabase database, int kind) {
        super(database);
        // Any DAO that is not a WidgetArticleDao is cast to SolutionDetailsDaoImpl, so a DAO of
        // any other type fails here with a ClassCastException.
        this.converter = dao instanceof WidgetArticleDao ? ((WidgetArticleDao) dao).converter : ((SolutionDetailsDaoImpl) dao).converter;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 23:
                // nullif(?, 0) stores a row id of 0 as NULL. With INSERT OR REPLACE, an existing
                // row with the same key is replaced rather than rejected.
                return "INSERT OR REPLACE INTO `SolutionDetails` (" + ARTICLE_COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 24:
                // Same columns plus `widgetType`, which bind fills at position 19.
                return "INSERT OR REPLACE INTO `WidgetArticles` (" + ARTICLE_COLUMNS + ",`widgetType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // An unknown kind fails only when Room first asks for the query, not when the
                // adapter is constructed.
                throw new IllegalArgumentException("no insert of kind " + kind);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // Every entity must be a KBArticleBaseEntity. For kind 24 it must also be a
        // KBWidgetsArticleEntity, or the cast below fails.
        bindArticle(statement, (KBArticleBaseEntity) entity, converter);
        if (kind == 24) {
            text(statement, 19, ((KBWidgetsArticleEntity) entity).getWidgetType());
        }
    }

    /** Binds an article's 18 columns in table order from position 1. */
    static void bindArticle(SupportSQLiteStatement s, KBArticleBaseEntity a, DataConverter converter) {
        // A row id of 0 is bound as 0, and the SQL's nullif turns it into NULL.
        s.bindLong(1, a.getRowId());
        text(s, 2, a.getModifiedTime());
        text(s, 3, a.getAnswer());
        text(s, 4, a.getSummary());
        s.bindLong(5, a.getDislikeCount());
        text(s, 6, a.getCreatedTime());
        s.bindLong(7, a.getLikeCount());
        text(s, 8, a.getId());
        text(s, 9, a.getTitle());
        text(s, 10, a.getCategoryId());
        s.bindLong(11, a.getLikeOrDislike());
        text(s, 12, a.getLocale());
        text(s, 13, a.getPermalink());
        // Author and tags are not plain strings, so the DAO's converter stores them as text.
        text(s, 14, converter.fromAuthor(a.getAuthor()));
        text(s, 15, converter.fromTags(a.getTags()));
        text(s, 16, a.getWebUrl());
        text(s, 17, a.getCategoryName());
        text(s, 18, a.getRootCategoryId());
    }

    /**
     * Null values go through bindNull, so bindString is never handed null.
     */
    static void text(SupportSQLiteStatement s, int index, String value) {
        if (value == null) {
            s.bindNull(index);
        } else {
            s.bindString(index, value);
        }
    }
}
