package com.bumptech.glide.manager;

import android.app.Activity;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.kb.ZDPortalKB;

/** Opens a KB article or category (a) by permalink (c) from an activity (b) once the portal settings are synced. */
public final class t_2 implements ZDPortalCallback.ASAPSyncCallback {
    public boolean a;
    public Activity b;
    public String c;

    @Override
    public void onASAPSyncSuccess() {
        ZDPortalKB.startKBWithPermalink(b, c, a);
    }

    @Override
    public void onException(ZDPortalException exception) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage(exception.getMessage());
    }
}
