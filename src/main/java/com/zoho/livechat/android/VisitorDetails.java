package com.zoho.livechat.android;

import com.zoho.apptics.core.d_2;
import com.zoho.livechat.android.provider.MobilistenInitProvider;

import android.app.Application;

/** The visitor's own details, kept in the module's session preferences. */
public final class VisitorDetails {
    private VisitorDetails() {
    }

    public static void setEmail(String email) {
        Application application = MobilistenInitProvider.getApplication();
        if (application != null) {
            d_2.I(application).preferences.edit().putString("visitor_email", email).apply();
        }
    }
}
