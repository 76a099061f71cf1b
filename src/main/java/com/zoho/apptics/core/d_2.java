package com.zoho.apptics.core;

import android.app.Application;

import preferences.CommonPreferences;

/** The live-chat module's shared preferences holder, one per application. */
public final class d_2 {
    private static volatile CommonPreferences commonPreferences;
    private static volatile Application owner;

    private d_2() {
    }

    public static synchronized CommonPreferences I(Application application) {
        if (commonPreferences == null || owner != application) {
            commonPreferences = new CommonPreferences(application);
            owner = application;
        }
        return commonPreferences;
    }
}
