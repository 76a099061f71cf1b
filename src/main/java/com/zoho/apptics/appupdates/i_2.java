package com.zoho.apptics.appupdates;

import android.app.Activity;

import com.zoho.desk.asap.asap_community.ZDPortalCommunity;

/**
 * A community launch held until the portal settings are synced, by mode 0-5 (the same switch as
 * AppUpdateCallback.a, which stays in pending with the in-app update module).
 */
public final class i_2 implements com.zoho.desk.asap.asap_community.utils.d_2 {
    public final Activity activity;
    public final int mode;

    public i_2(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void a() {
        switch (mode) {
            case 0:
                ZDPortalCommunity.a(activity);
                return;
            case 1:
                ZDPortalCommunity.e(activity);
                return;
            case 2:
                ZDPortalCommunity.b(activity);
                return;
            case 3:
                ZDPortalCommunity.f(activity);
                return;
            case 4:
                ZDPortalCommunity.c(activity);
                return;
            default:
                ZDPortalCommunity.d(activity);
        }
    }
}
