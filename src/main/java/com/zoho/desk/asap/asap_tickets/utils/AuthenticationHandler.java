package com.zoho.desk.asap.asap_tickets.utils;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.asap_community.utils.ClearDataCallback;

/** On log-out the tickets module drops the signed-out user's ticket data. */
public final class AuthenticationHandler implements ZohoDeskAPIImpl.AuthenticationContract {
    public final TicketModuleState state;

    public AuthenticationHandler(TicketModuleState state) {
        this.state = state;
    }

    @Override
    public void onUserLoggedOut() {
        new ClearDataCallback(state, 1).clearData();
    }
}
