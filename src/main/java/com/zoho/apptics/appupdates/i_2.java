package com.zoho.apptics.appupdates;

import android.app.Activity;

/** A community launch held until the portal settings are synced, by mode 0-5: AppUpdateCallback.a's switch. */
public final class i_2 implements com.zoho.desk.asap.asap_community.utils.d_2 {
    public final Activity activity;
    public final int mode;

    public i_2(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void a() {
        new AppUpdateCallback(activity, mode).a();
    }
}
