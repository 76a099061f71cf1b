package com.zoho.apptics.core;

import android.app.Application;

import preferences.CommonPreferences;

/** The live-chat module's session preferences for an application. */
public final class d_2 {
    private d_2() {
    }

    public static CommonPreferences I(Application application) {
        return CommonPreferences.getInstance(application);
    }
}
