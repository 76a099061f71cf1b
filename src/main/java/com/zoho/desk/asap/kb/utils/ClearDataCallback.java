package com.zoho.desk.asap.kb.utils;

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

/** The KB's part in clearing portal data: its configuration and search scope. */
public final class ClearDataCallback implements ZohoDeskAPIImpl.ClearDataContract {
    public final KbSessionState session;
    public final int kind;

    public ClearDataCallback(KbSessionState session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void clearData() {
        session.configuration = null;
        session.searchScope = null;
    }
}
