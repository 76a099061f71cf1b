/*
 * Resets one module's held configuration when portal data is cleared; the kind given at
 * construction decides which state object is cast and reset.
 */
package com.zoho.desk.asap.asap_community.utils;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.asap_tickets.utils.TicketModuleState;

/** A module's part in clearing portal data: kind 0 the community's, 1 the tickets'. */
public final class ClearDataCallback implements ZohoDeskAPIImpl.ClearDataContract {
    public final Object state;
    public final int kind;

    public ClearDataCallback(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void clearData() {
        // Kind 0 expects a CommunitySession, and any other kind a TicketModuleState; a state of
        // the wrong class makes the cast throw ClassCastException.
        if (kind == 0) {
            ((CommunitySession) state).configuration = null;
        } else {
            ((TicketModuleState) state).ticketConfiguration = null;
        }
    }
}
