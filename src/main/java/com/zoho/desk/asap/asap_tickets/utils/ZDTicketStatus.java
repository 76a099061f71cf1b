package com.zoho.desk.asap.asap_tickets.utils;

/** The ticket lists a host can open. */
public enum ZDTicketStatus {
    OPEN, ON_HOLD, CLOSED
}
