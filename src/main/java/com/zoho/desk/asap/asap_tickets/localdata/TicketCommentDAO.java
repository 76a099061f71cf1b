/*
 * Declares the ticket comment cache's inserts, updates, deletes and reads for Room to implement,
 * and builds ticketCommentsSync from two of them.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;

import java.util.ArrayList;
import java.util.List;

/** The ticket comment cache (table DeskTicketComment); TicketCommentDaoImpl runs it on Room. */
public abstract class TicketCommentDAO {
    /** Replaces the ticket's stored comments with the list. */
    public void ticketCommentsSync(String ticketId, ArrayList<TicketCommentEntity> ticketCommentEntities) {
        // Deleting first clears the ticket's old comments before the new list goes in. In the
        // other order, the fresh rows for that ticket would be removed as well. An empty list
        // leaves the ticket with no stored comments.
        deleteTicketComments(ticketId);
        insertTicketComments(ticketCommentEntities);
    }

    public abstract void insertTicketComment(TicketCommentEntity ticketCommentEntity);

    public abstract void insertTicketComments(List<TicketCommentEntity> ticketCommentEntities);

    public abstract void updateTicketComment(TicketCommentEntity ticketCommentEntity);

    public abstract void deleteTicketComments();

    public abstract void deleteTicketComments(String ticketId);

    public abstract void deleteTicketComment(String commentID);

    public abstract TicketCommentEntity getTicketComment(String commentID);

    public abstract List<TicketCommentEntity> getTicketComments(String ticketId);
}
