/*
 * Supplies the repository's CommonPreferences source, on demand, from the Application it was built
 * with.
 */
package com.zoho.livechat.android.modules.commonpreferences.data.repositories;

import android.app.Application;

import kotlin.jvm.functions.Function0;

import preferences.CommonPreferences;

/** Makes the repository's preferences source when it is first used. */
final class CommonPreferencesRepository$commonPreferencesLocalDataSource$2 implements Function0<CommonPreferences> {
    /**
     * Kept so that invoke() can run later, whenever the value is first needed.
     */
    private final Application application;

    CommonPreferencesRepository$commonPreferencesLocalDataSource$2(Application application) {
        this.application = application;
    }

    @Override
    public CommonPreferences invoke() {
        return CommonPreferences.getInstance(application);
    }
}
