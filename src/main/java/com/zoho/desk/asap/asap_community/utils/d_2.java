package com.zoho.desk.asap.asap_community.utils;

/** A launch held until the portal settings are synced (the app's name; see {@link PortalAction}). */
public interface d_2 {
    void a();
}
