/*
 * Updates one stored ticket through Room's update adapter. bind writes the entity's fields into
 * the UPDATE, and updateTicket runs it in a transaction and returns the adapter's count of changed
 * rows.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;

/** Room side of TicketDao. */
public final class TicketDaoImpl extends TicketDao {
    private final RoomDatabase db;
    private final EntityDeletionOrUpdateAdapter<TicketEntity> updateAdapter;

    public TicketDaoImpl(RoomDatabase db) {
        this.db = db;
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TicketEntity>(db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `DeskTickets` SET `ticketId` = ?,`ticketNumber` = ?,`subject` = ?,`status` = ?,"
                        + "`departmentId` = ?,`createdTime` = ?,`filterStatus` = ?,`filterType` = ? WHERE `ticketId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement s, TicketEntity t) {
                // Nine values fill nine placeholders. The id appears twice, once setting ticketId
                // and once as the WHERE key, so a ticket with no stored row changes nothing and
                // the method returns 0.
                String[] values = {t.getId(), t.getTicketNumber(), t.getSubject(), t.getStatus(), t.getDepartmentId(),
                        t.getCreatedTime(), t.getFilterStatus(), t.getFilterType(), t.getId()};
                for (int i = 0; i < values.length; i++) {
                    if (values[i] == null) {
                        s.bindNull(i + 1);
                    } else {
                        s.bindString(i + 1, values[i]);
                    }
                }
            }
        };
    }

    @Override
    public int updateTicket(TicketEntity ticket) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped, endTransaction rolls the
            // update back, and the exception reaches the caller.
            int changed = updateAdapter.handle(ticket);
            db.setTransactionSuccessful();
            return changed;
        } finally {
            db.endTransaction();
        }
    }
}
