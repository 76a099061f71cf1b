package com.zoho.desk.asap.asap_tickets.utils;

/** The host's settings for the ticket screens. */
public class ZDPTicketConfiguration {
}
