package com.zoho.desk.asap.common;

import com.zoho.desk.asap.ZDPHomeConfiguration;

/** Which portal modules the host app shows; every module is on until the host sets a home configuration. */
public final class ZDPortalConfiguration {
    public static ZDPHomeConfiguration homeConfiguration;

    private ZDPortalConfiguration() {
    }

    public static void init() {
        if (homeConfiguration == null) {
            homeConfiguration = new ZDPHomeConfiguration.Builder().build();
        }
    }

    public static void setHomeConfiguration(ZDPHomeConfiguration configuration) {
        homeConfiguration = configuration;
    }
}
