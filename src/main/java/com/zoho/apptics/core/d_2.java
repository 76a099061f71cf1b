package com.zoho.apptics.core;

import androidx.room.util.TableInfo;

import j2.e_2;
import k2.b_2;

import android.app.Application;

import preferences.CommonPreferences;

/** The app's merged helpers: W reads a table's schema from the database (TableInfo.read); I gives the live-chat module's session preferences for an application. */
public final class d_2 {
    /** Which of the module's helpers this instance is (0: the calls add-on's API holder). */
    public final int variant;

    public d_2(int variant) {
        this.variant = variant;
    }

    public static e_2 W(b_2 db, String tableName) {
        return new e_2(TableInfo.read(db.db, tableName));
    }

    public static CommonPreferences I(Application application) {
        return CommonPreferences.getInstance(application);
    }
}
