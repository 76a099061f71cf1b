/*
 * Room update adapter for SolutionDetails rows, serving kind 12 only. bind reuses a_2.bindArticle
 * to fill the 18 SET positions in a_2's column order, then binds the row id once more at position
 * 19 for the WHERE clause.
 */
package androidx.work.impl.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.kb.entities.KBArticleBaseEntity;
import com.zoho.desk.asap.kb.localdata.SolutionDetailsDaoImpl;

/** Room update adapter of a DAO that converts with its DataConverter, picked by kind: 12 = a KB article, by its row. */
public final class r_2 extends EntityDeletionOrUpdateAdapter<Object> {
    private final SolutionDetailsDaoImpl dao;
    public final int kind;

    public r_2(SolutionDetailsDaoImpl dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 12:
                // The SET list rewrites `_id` as well, with the same value it is matched on. OR
                // ABORT stops this statement on a constraint conflict.
                return "UPDATE OR ABORT `SolutionDetails` SET `_id` = ?,`modifiedTime` = ?,`solution` = ?,`summary` = ?,"
                        + "`disLikeVotes` = ?,`createdTime` = ?,`likeVotes` = ?,`solutionId` = ?,`solutionTitle` = ?,`categoryId` = ?,"
                        + "`likeOrDislike` = ?,`localeId` = ?,`permaLink` = ?,`author` = ?,`tags` = ?,`webUrl` = ?,`categoryName` = ?,"
                        + "`rootCategoryId` = ? WHERE `_id` = ?";
            default:
                throw new IllegalArgumentException("no update of kind " + kind);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        KBArticleBaseEntity article = (KBArticleBaseEntity) entity;
        a_2.bindArticle(statement, article, dao.converter);
        // The key is bound twice: for row id 7, position 1 sets `_id` = 7 and position 19 matches
        // WHERE `_id` = 7.
        statement.bindLong(19, article.getRowId());
    }
}
