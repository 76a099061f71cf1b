package com.zoho.apptics.core;

import android.app.Application;

import preferences.CommonPreferences;

/** The live-chat module's session preferences for an application. */
public final class d_2 {
    /** Which of the module's helpers this instance is (0: the calls add-on's API holder). */
    public final int variant;

    public d_2(int variant) {
        this.variant = variant;
    }

    public static CommonPreferences I(Application application) {
        return CommonPreferences.getInstance(application);
    }
}
