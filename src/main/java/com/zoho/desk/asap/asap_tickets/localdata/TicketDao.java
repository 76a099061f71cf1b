package com.zoho.desk.asap.asap_tickets.localdata;

import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;

/** The ticket cache (table DeskTickets); TicketDaoImpl runs it on Room. */
public abstract class TicketDao {
    /** Writes the ticket over the stored row with the same id; returns how many rows changed. */
    public abstract int updateTicket(TicketEntity ticket);
}
