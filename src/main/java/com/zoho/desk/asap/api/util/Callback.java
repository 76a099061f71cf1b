/*
 * Receives one department's ticket layouts and files them under that department's id in the shared
 * layouts map; a failed download is only logged.
 */
package com.zoho.desk.asap.api.util;

import com.google.gson.JsonArray;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

/** Keeps one department's ticket layouts for the create-ticket form. */
public final class Callback implements ZDPortalCallback.LayoutsCallback {
    public final DepartmentsLoadCallback loadCallback;
    public final String departmentId;

    public Callback(DepartmentsLoadCallback loadCallback, String departmentId) {
        this.loadCallback = loadCallback;
        this.departmentId = departmentId;
    }

    @Override
    public void onLayoutsDownloaded(JsonArray layouts) {
        // A later download for the same department replaces the earlier layouts, keyed by the
        // departmentId fixed at construction.
        loadCallback.api.departmentLayouts.put(departmentId, layouts);
    }

    @Override
    public void onException(ZDPortalException exception) {
        // Nothing else happens on failure, so that department simply has no stored layouts.
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(exception.getMessage());
    }
}
