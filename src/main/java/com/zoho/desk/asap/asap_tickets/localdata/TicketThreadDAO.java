/*
 * Abstract store for cached ticket threads, keyed by ticket id and thread id. Its one concrete
 * method, ticketThreadsSync, replaces a ticket's threads by deleting them and then inserting the
 * new list.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;

import java.util.ArrayList;
import java.util.List;

/** The ticket thread cache (table DeskTicketThread); TicketThreadDaoImpl runs it on Room. */
public abstract class TicketThreadDAO {
    /** Replaces the ticket's stored threads with the list. */
    public void ticketThreadsSync(String ticketId, ArrayList<TicketThreadEntity> ticketThreadEntities) {
        // Deleting first means stored threads missing from the new list do not survive, and an
        // empty list leaves the ticket with no threads.
        deleteTicketThreads(ticketId);
        insertTicketThreads(ticketThreadEntities);
    }

    public abstract void insertTicketThread(TicketThreadEntity ticketThreadEntity);

    public abstract void insertTicketThreads(List<TicketThreadEntity> ticketThreadEntities);

    public abstract int updateTicketThread(TicketThreadEntity ticketThreadEntity);

    public abstract void deleteTicketThreads();

    public abstract void deleteTicketThreads(String ticketId);

    public abstract TicketThreadEntity getTicketThread(String threadId);

    public abstract List<TicketThreadEntity> getTicketThreads(String ticketId);
}
