package com.zoho.desk.asap.kb.utils;

import com.zoho.desk.asap.kb.ZDPortalKB;

/** The KB module's state: set up by ZDPortalKB.init, its host configuration and search scope. */
public final class KbSessionState {
    public static KbSessionState instance;
    public boolean initialized;
    public boolean clearDataRegistered;
    public ZDPKBConfiguration configuration;
    public ZDPortalKB.SearchScope searchScope;
}
