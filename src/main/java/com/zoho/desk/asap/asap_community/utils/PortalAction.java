package com.zoho.desk.asap.asap_community.utils;

/** A launch held until the portal settings are synced. */
public interface PortalAction {
    void perform();
}
