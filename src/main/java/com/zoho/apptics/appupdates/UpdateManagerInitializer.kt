/*
 * Builds the Play Core AppUpdateManager from the core graph's application context;
 * AppUpdateModuleImpl invokes it through lazy, so it runs once on first use.
 */
package com.zoho.apptics.appupdates

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.zoho.apptics.core.di.AppticsCoreGraph

internal object UpdateManagerInitializer : () -> AppUpdateManager {
    override fun invoke(): AppUpdateManager {
        val context = AppticsCoreGraph.appContext
        return AppUpdateManagerFactory.create(context)
    }
}
