/*
 * Holds the community module's state in one eagerly created instance: initialization flags and the
 * host configuration, which ClearDataCallback resets to null.
 */
package com.zoho.desk.asap.asap_community.utils;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

/** The community module's state: set up by ZDPortalCommunity.init, and its host configuration. */
public final class CommunitySession {
    private static final CommunitySession instance = new CommunitySession();
    public boolean initialized;
    public boolean clearDataRegistered;
    public ZDPCommunityConfiguration configuration;

    public static CommunitySession getInstance() {
        return instance;
    }

    public boolean checkInitialized() {
        // When not initialized, it logs a message and still returns false, so callers can stop.
        if (!initialized) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal Community SDK is not yet initDesk.");
        }
        return initialized;
    }
}
