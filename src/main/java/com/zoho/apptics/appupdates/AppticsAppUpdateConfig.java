package com.zoho.apptics.appupdates;

/** The update being offered, as the store flow's callbacks read it. */
public final class AppticsAppUpdateConfig {
    public final String updateId;
    public final String option;

    public AppticsAppUpdateConfig(String updateId, String option) {
        this.updateId = updateId;
        this.option = option;
    }
}
