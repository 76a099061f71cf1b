package com.zoho.desk.asap.asap_tickets.utils;

/** The tickets module's state: set up by ZDPortalTickets.init, and its host configuration. */
public final class TicketModuleState {
    private static final TicketModuleState instance = new TicketModuleState();
    public boolean initialized;
    public boolean contractsRegistered;
    public boolean pushInterfaceRegistered;
    public ZDPTicketConfiguration ticketConfiguration;

    public static TicketModuleState getInstance() {
        return instance;
    }
}
