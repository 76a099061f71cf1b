/*
 * Loads the in-app update module's preferences by asking AppUpdateModuleImpl for its module
 * preferences, for use as a lazy initializer.
 */
package com.zoho.apptics.appupdates

import android.content.SharedPreferences

internal object SharedPreferencesInitializer : () -> SharedPreferences? {
    override fun invoke(): SharedPreferences? {
        return AppUpdateModuleImpl.getModulePreferences()
    }
}
