/*
 * Inserts help-desk departments, ticket comments and ticket threads with INSERT OR REPLACE,
 * choosing both the SQL and the binding by kind. createQuery and bind branch on the same kinds,
 * and bind treats any kind other than 26 and 27 as a thread. EntityUpdateAdapter's updates also
 * use bindComment, bindThread and the two column lists. A change to a column order must therefore
 * be made in both the list and its binder.
 */
package com.rennero.sellquick.sale_room_migration.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;

/** Room insertion adapter picked by kind: 26 = a help-desk department, 27 = a ticket comment, 29 = a ticket thread. */
public final class f_2 extends EntityInsertionAdapter<Object> {
    /**
     * EntityUpdateAdapter turns this list into its SET clause, and bindComment binds in exactly
     * this order.
     */
    static final String COMMENT_COLUMNS = "`_id`,`commenterId`,`content`,`commentId`,`commentedTime`,`direction`,`modifiedTime`,"
            + "`type`,`ticketId`,`commenterName`,`commenterPhotoURL`,`attachment`";
    static final String THREAD_COLUMNS = "`_id`,`threadId`,`summary`,`isDraft`,`createdTime`,`direction`,`responderId`,`channel`,"
            + "`content`,`ticketId`,`fromEmail`,`hasAttach`,`responderName`,`responderPhotoURL`,`type`,`attachment`";

    public final int kind;

    public f_2(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 26:
                return "INSERT OR REPLACE INTO `DeskDepartment` (`_id`,`photoURL`,`name`,`description`,`deptId`,`layoutCount`,"
                        + "`nameInCustomerPortal`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 27:
                // nullif stores a row id of 0 as NULL in `_id`. The other 11 placeholders take
                // bindComment's values.
                return "INSERT OR REPLACE INTO `DeskTicketComment` (" + COMMENT_COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            case 29:
                return "INSERT OR REPLACE INTO `DeskTicketThread` (" + THREAD_COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                throw new IllegalArgumentException("no insert of kind " + kind);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement s, Object entity) {
        if (kind == 26) {
            DepartmentEntity d = (DepartmentEntity) entity;
            s.bindLong(1, d.getRowId());
            EntityUpdateAdapter.bindText(s, 2, d.getPhotoURL());
            EntityUpdateAdapter.bindText(s, 3, d.getName());
            EntityUpdateAdapter.bindText(s, 4, d.getDescription());
            // Position 5 is deptId, which takes the entity's own id, while its row id went to
            // `_id`.
            EntityUpdateAdapter.bindText(s, 5, d.getId());
            s.bindLong(6, d.getLayoutCount());
            EntityUpdateAdapter.bindText(s, 7, d.getNameInCustomerPortal());
        } else if (kind == 27) {
            bindComment(s, (TicketCommentEntity) entity);
        } else {
            bindThread(s, (TicketThreadEntity) entity);
        }
    }

    /** Binds a comment's 12 columns in table order from position 1. */
    static void bindComment(SupportSQLiteStatement s, TicketCommentEntity c) {
        s.bindLong(1, c.getRowId());
        String[] texts = {c.getCommenterId(), c.getContent(), c.getId(), c.getCommentedTime(), c.getDirection(), c.getModifiedTime(),
                c.getType(), c.getTicketId(), c.getCommenterName(), c.getCommenterPhotoURL(), c.getAttachmentsString()};
        // i + 2 binds the 11 texts to positions 2 to 12, from commenterId to attachment, with the
        // entity's id at 4 for commentId.
        for (int i = 0; i < texts.length; i++) {
            EntityUpdateAdapter.bindText(s, i + 2, texts[i]);
        }
    }

    /** Binds a thread's 16 columns in table order from position 1. */
    static void bindThread(SupportSQLiteStatement s, TicketThreadEntity t) {
        s.bindLong(1, t.getRowId());
        EntityUpdateAdapter.bindText(s, 2, t.getId());
        EntityUpdateAdapter.bindText(s, 3, t.getSummary());
        s.bindLong(4, t.isDraft() ? 1 : 0);
        String[] texts = {t.getCreatedTime(), t.getDirection(), t.getResponderId(), t.getChannel(), t.getContent(), t.getTicketId(),
                t.getFromEmail()};
        // i + 5 binds the 7 texts to positions 5 to 11, from createdTime to fromEmail, between
        // isDraft at 4 and hasAttach at 12.
        for (int i = 0; i < texts.length; i++) {
            EntityUpdateAdapter.bindText(s, i + 5, texts[i]);
        }
        s.bindLong(12, t.getHasAttachVal());
        EntityUpdateAdapter.bindText(s, 13, t.getResponderName());
        // getResponderURL fills the responderPhotoURL column.
        EntityUpdateAdapter.bindText(s, 14, t.getResponderURL());
        EntityUpdateAdapter.bindText(s, 15, t.getType());
        EntityUpdateAdapter.bindText(s, 16, t.getAttachmentsString());
    }
}
