package com.rennero.sellquick.core.framework.workers

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager

/** The app's WorkManager, set up with the default configuration the first time a screen needs it. */
fun appWorkManager(context: Context): WorkManager {
    synchronized(WorkManager::class.java) {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context.applicationContext, Configuration.Builder().build())
    }
    return WorkManager.getInstance(context)
}
